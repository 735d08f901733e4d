/*
 * Checks the list builders of IpUtils against known subnets: the classful list written to a CSV
 * file, the CIDR rows of several blocks, and the address list of one subnet. Arguments are
 * strings, as the tabs pass them.
 */
package ipUtils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

/**
 * The public list calls of IpUtils
 */
public class IpUtilsTest
{

	@Test
	public void classfulSubnetListIsWrittenToCsvFile() throws Exception
	{
		// The file is expected in the working directory and is deleted in finally, even when an
		// assertion fails.
		File csv = new File("csvout.csv");
		try
		{
			// The call returns null and writes one line per /26 subnet of the /24, four in all.
			// Line i starts at 64 * i, and each field is followed by a comma.
			assertNull(IpUtils.buildClassfulSubnetList("192.168.1.10", "255.255.255.192", "26", "6", "4", "62"));
			List<String> lines = Files.readAllLines(csv.toPath());
			assertEquals(4, lines.size());
			assertEquals("192.168.1.64,255.255.255.192,62,192.168.1.65-192.168.1.126,192.168.1.127,", lines.get(1));
			assertEquals("192.168.1.192,255.255.255.192,62,192.168.1.193-192.168.1.254,192.168.1.255,", lines.get(3));
		}
		finally
		{
			csv.delete();
		}
	}

	@Test
	public void cidrSubnetListKeepsTheNetworkPartOfTheBlock()
	{
		// Mask bits, host bits and number of subnets as the CIDR tab passes them
		Object[][] classA = IpUtils.buildCIDRSubnetList("10.1.2.3", "255.0.0.0", "255.255.0.0", "9", "23", "256", "65534", false);
		assertEquals(256, classA.length);
		assertArrayEquals(new Object[] { "10.1.0.0", "255.255.0.0", "65534", "10.1.0.1-10.1.255.254", "10.1.255.255" }, classA[1]);
		assertArrayEquals(new Object[] { "10.255.0.0", "255.255.0.0", "65534", "10.255.0.1-10.255.255.254", "10.255.255.255" }, classA[255]);

		// The /16 block split by /20 keeps 172.16; row 1 starts at 16 * 1.
		Object[][] classB = IpUtils.buildCIDRSubnetList("172.16.5.4", "255.255.0.0", "255.255.240.0", "5", "27", "16", "4094", false);
		assertArrayEquals(new Object[] { "172.16.16.0", "255.255.240.0", "4094", "172.16.16.1-172.16.31.254", "172.16.31.255" }, classB[1]);
	}

	@Test
	public void cidrSubnetListOfFewerSubnetsThanTheMaskGivesAndOfTwoAddressSubnets()
	{
		Object[][] classA = IpUtils.buildCIDRSubnetList("10.1.2.3", "255.0.0.0", "255.255.0.0", "9", "23", "4", "65534", false);
		assertArrayEquals(new Object[] { "10.3.0.0", "255.255.0.0", "65534", "10.3.0.1-10.3.255.254", "10.3.255.255" }, classA[3]);
		Object[][] classB = IpUtils.buildCIDRSubnetList("172.16.5.4", "255.255.0.0", "255.255.240.0", "5", "27", "2", "4094", false);
		assertArrayEquals(new Object[] { "172.16.16.0", "255.255.240.0", "4094", "172.16.16.1-172.16.31.254", "172.16.31.255" }, classB[1]);

		// Hosts per subnet is passed as text, not a number. Row i of the /31 list starts at 2 * i,
		// so row 127 starts at .254 with broadcast .255.
		Object[][] classC = IpUtils.buildCIDRSubnetList("192.168.1.10", "255.255.255.0", "255.255.255.254", "8", "24", "128", "2 (RFC3021)", false);
		assertEquals("192.168.1.2", classC[1][0]);
		assertEquals("192.168.1.254", classC[127][0]);
		assertEquals("192.168.1.255", classC[127][4]);
	}

	@Test
	public void subnetAddressListNotesSubnetAndBroadcastAddress()
	{
		// 77 masked with 240 gives 64: sixteen rows from .64 to .79, with the subnet and broadcast
		// addresses marked and an empty note in between.
		Object[][] list = IpUtils.buildSubnetAddressList("192.168.1.77", "255.255.255.240");
		assertEquals(16, list.length);
		assertArrayEquals(new Object[] { "192.168.1.64", "255.255.255.240", "Subnet Address" }, list[0]);
		assertArrayEquals(new Object[] { "192.168.1.65", "255.255.255.240", "" }, list[1]);
		assertArrayEquals(new Object[] { "192.168.1.79", "255.255.255.240", "Broadcast Address" }, list[15]);
	}
}
