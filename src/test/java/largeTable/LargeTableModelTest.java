/*
 * Builds both table models from string arguments and checks their row counts, the cap at
 * IpUtils.limitResults_i, and single cells, each computed when it is asked for.
 */
package largeTable;

import static org.junit.Assert.assertEquals;

import ipUtils.IpUtils;

import org.junit.Test;

/**
 * The rows the two table models give
 */
public class LargeTableModelTest
{

	@Test
	public void classfulRowsAreCappedAtTheResultsLimit()
	{
		// 10.1.2.3 with 32 mask bits has 16777216 subnets
		ClassfulLargeTableModel model = new ClassfulLargeTableModel("10.1.2.3", "255.255.255.255", "32", "0", "16777216", "1");
		// The subnet count is above the limit, so the rows stop at the cap.
		assertEquals(IpUtils.limitResults_i, model.getRowCount());
		assertEquals("Host Range", model.getColumnName(3));
		assertEquals("10.0.1.0", model.getValueAt(256, 0));
	}

	@Test
	public void classfulNumberOfSubnetsThatIsNotANumberGivesOneRow()
	{
		// Class E addresses have no number of subnets
		String ip = "240.1.2.3";
		// Every argument is the first value IpUtils gives for the address. The subnet count is not
		// a number, so rowCount falls back to one row, whose host range is the address alone.
		ClassfulLargeTableModel model = new ClassfulLargeTableModel(ip, IpUtils.getSubnetMask(ip)[0], IpUtils.getMaskBits(ip)[0], IpUtils.getHostBits(ip)[0], IpUtils.getNumberOfSubnets(ip)[0], IpUtils.getHostsPerSubnet(ip)[0]);
		assertEquals(1, model.getRowCount());
		assertEquals("240.1.2.3-240.1.2.3", model.getValueAt(0, 3));
	}

	@Test
	public void cidrRowsForTheBlockAndForItsSubnets()
	{
		// top gives one row whatever the subnet count.
		assertEquals(1, new CidrLargeTableModel("10.1.2.3", "255.0.0.0", "255.0.0.0", "8", "24", "256", "16777214", true).getRowCount());
		assertEquals(256, new CidrLargeTableModel("10.1.2.3", "255.0.0.0", "255.255.0.0", "9", "23", "256", "65534", false).getRowCount());
		// 1073741824 is 2^30, above the limit, so the count is capped.
		assertEquals(IpUtils.limitResults_i, new CidrLargeTableModel("10.1.2.3", "128.0.0.0", "255.255.255.255", "25", "7", "1073741824", "1", false).getRowCount());
		// 2^31 subnets is more than an int holds
		assertEquals(1, new CidrLargeTableModel("10.1.2.3", "128.0.0.0", "255.255.255.255", "32", "0", "2147483648", "1", false).getRowCount());
	}
}
