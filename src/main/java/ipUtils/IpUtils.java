package ipUtils;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.regex.Pattern;

/**
 * Classful and CIDR helpers that return parallel string arrays, indexed by mask length, for table
 * columns. bitList holds octets with 0..8 leading ones. List builders cap their row count at the
 * mutable limitResults_i.
 */
public class IpUtils {

	/* Class definitions */
	public static final int CLASS_A = 0;
	public static final int CLASS_B = 1;
	public static final int CLASS_C = 2;
	public static final int CLASS_D = 3;
	public static final int CLASS_E = 4;

	/* Octet values with 0 to 8 leading bits set */
	public static int[] bitList = {
		0,
		128,
		192,
		224,
		240,
		248,
		252,
		254,
		255
	};

	/* Upper bound on the number of results that are calculated */
	public static int limitResults_i = 10000000;

	/**
	 * True only for exactly four dot-separated integers, each from 0 to 255.
	 */
	public static final boolean ValidateIPAddress ( String ipAddress ) {
		try {
			// Unlike splitIp, this split does not merge dots, so "10..1.2" has an empty part and
			// fails parsing. A null address is not caught and throws.
			String[] parts = ipAddress.split( "\\." );
			if ( parts.length != 4 ) {
				return false;
			}
			for (int j = 0; j < parts.length; j++) {
				int i = Integer.parseInt( parts[j] );
				if ( (i < 0) || (i > 255) ) {
					return false;
				}
			}

		} catch (NumberFormatException e) {
			return false;
		}

		return true;
	} // ValidateIPAddress

	/**
	 * Provides a visual display of the binary position of the difference between
	 * the subnet and host where s is the subnet and h is the host(s).
	 * 
	 * @param ip
	 * @param maskBits
	 * @return String result - display string of classful subnet mask.
	 */
	public static String getSubnetBitMask ( String ip, String maskBits ) {

		String result = null;
		int i = 0;
		int j = 8;
		int k;

		try {
			k = Integer.parseInt( maskBits );
		} catch (NumberFormatException e) {
			return "";
		}

		// j is the bit position, starting after the class's network bits and advancing across the
		// octets; a position below k is an s. Example: a class C ip with "26" gives
		// 110nnnnn.nnnnnnnn.nnnnnnnn.sshhhhhh. Classes D and E ignore maskBits.
		switch ( getClass( ip ) )
		{
			case CLASS_A:

				// 0nnnnnnn.hhhhhhhh.hhhhhhhh.hhhhhhhh
				j = 8;
				result = "0nnnnnnn.";

				for (i = 0; i < 8; i++)
					if ( j++ < k )
						result = result + "s";
					else
						result = result + "h";

				result = result + ".";

				for (i = 0; i < 8; i++)
					if ( j++ < k )
						result = result + "s";
					else
						result = result + "h";

				result = result + ".";

				for (i = 0; i < 8; i++)
					if ( j++ < k )
						result = result + "s";
					else
						result = result + "h";

				break;

			case CLASS_B:

				// 10nnnnnn.nnnnnnnn.hhhhhhhh.hhhhhhhh
				j = 16;
				result = "10nnnnnn.nnnnnnnn.";

				for (i = 0; i < 8; i++)
					if ( j++ < k )
						result = result + "s";
					else
						result = result + "h";

				result = result + ".";

				for (i = 0; i < 8; i++)
					if ( j++ < k )
						result = result + "s";
					else
						result = result + "h";
				break;

			case CLASS_C:

				// 110nnnnn.nnnnnnnn.nnnnnnnn.hhhhhhhh
				j = 24;
				result = "110nnnnn.nnnnnnnn.nnnnnnnn.";

				for (i = 0; i < 8; i++)
					if ( j++ < k )
						result = result + "s";
					else
						result = result + "h";
				break;

			case CLASS_D:

				// 1110nnnn.nnnnnnnn.nnnnnnnn.nnnnnnnn
				result = "1110nnnn.nnnnnnnn.nnnnnnnn.nnnnnnnn";
				break;

			case CLASS_E:

				// 1111nnnn.nnnnnnnn.nnnnnnnn.nnnnnnnn
				result = "1111nnnn.nnnnnnnn.nnnnnnnn.nnnnnnnn";
				break;

		} // switch

		return result;

	} // getSubnetBitMask

	/**
	 * Determine the number of mask bits.
	 * 
	 * @param ip
	 */
	public static String[] getMaskBits ( String ip ) {

		int i = 0;
		String[] results = null;

		switch ( getClass( ip ) )
		{
			case CLASS_A:

				// Entry i is i + 8 mask bits, from 8 to 32.
				results = new String[25];

				for (i = 0; i <= 24; i++)
					results[i] = new String( String.valueOf( i + 8 ) );
				break;

			case CLASS_B:

				results = new String[17];

				for (i = 0; i <= 16; i++)
					results[i] = new String( String.valueOf( i + 16 ) );

				break;

			case CLASS_C:

				results = new String[9];

				for (i = 0; i <= 8; i++)
					results[i] = new String( String.valueOf( i + 24 ) );

				break;

			case CLASS_D:

				results = new String[1];
				results[0] = new String( "32" );
				break;

			case CLASS_E:

				results = new String[1];
				results[0] = new String( "" );
				break;

			default:
				break;
		} // switch

		return results;

	} // getMaskBits

	/**
	 * Determine the number of host bits.
	 * 
	 * @param ip
	 */
	public static String[] getHostBits ( String ip ) {

		int i = 0;
		int j = 0;

		String[] results = null;

		switch ( getClass( ip ) )
		{
			case CLASS_A:

				results = new String[25];

				// Entry i is 24 - i host bits, so it pairs with getMaskBits at the same index.
				j = 24;
				for (i = 0; i <= 24; i++)
					results[i] = new String( String.valueOf( j-- ) );
				break;

			case CLASS_B:

				results = new String[17];

				j = 16;
				for (i = 0; i <= 16; i++)
					results[i] = new String( String.valueOf( j-- ) );

				break;

			case CLASS_C:

				results = new String[9];

				j = 8;
				for (i = 0; i <= 8; i++)
					results[i] = new String( String.valueOf( j-- ) );

				break;

			case CLASS_D:

				results = new String[1];
				results[0] = new String( "32" );
				break;

			case CLASS_E:

				results = new String[1];
				results[0] = new String( "" );
				break;

			default:
				break;
		} // switch

		return results;

	} // getHostBits

	/**
	 * Split a string into an array of strings split by period.
	 */
	public static String[] splitIp ( String ip ) {

		// A run of dots counts as one separator, and trailing empty parts are dropped, so
		// "10..1.2.3" yields four parts.
		Pattern p = Pattern.compile( "[\\.]+" );
		String[] result = p.split( ip );
		return result;

	} // splitIp

	/**
	 * Split an IP into an array of integers.
	 */
	public static int[] splitIpInToInts ( String ip ) {

		Pattern p = Pattern.compile( "[\\.]+" );
		String[] result = p.split( ip );
		int[] result_int_list = new int[4];

		for (int i = 0; i < result_int_list.length; i++)
		{
			// Fewer than four parts throws ArrayIndexOutOfBoundsException; parts after the fourth
			// are ignored. Non-numeric parts throw NumberFormatException.
			result_int_list[i] = Integer.parseInt( result[i] );
		} // for loop

		return result_int_list;

	} // splitIpInToInts

	/**
	 * Determine the class of the IP address.
	 * 
	 * @param ip
	 */
	public static int getClass ( String ip ) {

		int result = CLASS_E;
		String[] ipSplitAsString = splitIp( ip );

		// Only the first octet decides. Values outside 0..254, including 255 and negatives, keep
		// the CLASS_E default. A non-numeric first part throws NumberFormatException.
		if ( ((Integer.parseInt( ipSplitAsString[0] ) >= 0) && (Integer.parseInt( ipSplitAsString[0] ) <= 127)) )
			result = CLASS_A;

		if ( ((Integer.parseInt( ipSplitAsString[0] ) >= 128) && (Integer.parseInt( ipSplitAsString[0] ) <= 191)) )
			result = CLASS_B;

		if ( ((Integer.parseInt( ipSplitAsString[0] ) >= 192) && (Integer.parseInt( ipSplitAsString[0] ) <= 223)) )
			result = CLASS_C;

		if ( ((Integer.parseInt( ipSplitAsString[0] ) >= 224) && (Integer.parseInt( ipSplitAsString[0] ) <= 239)) )
			result = CLASS_D;

		if ( ((Integer.parseInt( ipSplitAsString[0] ) >= 240) && (Integer.parseInt( ipSplitAsString[0] ) <= 254)) )
			result = CLASS_E;

		return result;

	} // getClass

	/**
	 * Return a value for bit array placement.
	 */
	public static int bitShift ( int i ) {

		// i must be 0..8, the number of leading one bits in the octet; other values throw
		// ArrayIndexOutOfBoundsException.
		return bitList[i];

	} // bitShift

	/**
	 * Classful Subnet Masks.
	 */
	public static String[] getSubnetMask ( String ip ) {

		String[] result = null;
		int i = 0;
		int j = 0;
		int value = 0;

		switch ( getClass( ip ) )
		{
			case CLASS_A:

				result = new String[24 + 1];

				for (i = 0; i < 8; i++)
				{
					value = bitShift( j++ );
					result[i] = new String( "255." + value + ".0.0" );
				} // for loop

				j = 0;
				for (i = 8; i < 16; i++)
				{
					value = bitShift( j++ );
					result[i] = new String( "255.255." + value + ".0" );
				} // for loop

				j = 0;
				for (i = 16; i <= 24; i++)
				{
					value = bitShift( j++ );
					result[i] = new String( "255.255.255." + value );
				} // for loop

				break;

			case CLASS_B:

				result = new String[16 + 1];

				for (i = 0; i < 8; i++)
				{
					value = bitShift( j++ );
					result[i] = new String( "255.255." + value + ".0" );
				} // for loop

				j = 0;
				for (i = 8; i < 16 + 1; i++)
				{
					value = bitShift( j++ );
					result[i] = new String( "255.255.255." + value );
				} // for loop

				break;

			case CLASS_C:

				result = new String[8 + 1];
				for (int x = 0; x < result.length; x++)
				{
					value = bitShift( j++ );
					result[x] = new String( "255.255.255." + value );
				} // for loop

				break;

			case CLASS_D:

				result = new String[1];
				result[0] = new String( "255.255.255.255" );
				break;

			case CLASS_E:

				result = new String[1];
				result[0] = new String( "" );
				break;

			default:
				break;

		} // switch

		return result;

	} // getSubnetMask

	/**
	 * Number of subnets.
	 * 
	 * @param ip
	 */
	public static String[] getNumberOfSubnets ( String ip ) {

		int i = 0;
		int j = 1;

		String[] results = null;

		switch ( getClass( ip ) )
		{
			case CLASS_A:

				results = new String[25];

				// Entry i is 2^i subnets for i borrowed bits, up to 2^24 = 16777216, which still
				// fits an int.
				for (i = 0; i <= 24; i++)
				{
					if ( i != 0 )
						j = j * 2;
					else
						j = 1;
					results[i] = new String( String.valueOf( j ) );
				} // for loop
				break;

			case CLASS_B:

				results = new String[17];

				for (i = 0; i <= 16; i++)
				{
					if ( i != 0 )
						j = j * 2;
					else
						j = 1;
					results[i] = new String( String.valueOf( j ) );

				} // for loop

				break;

			case CLASS_C:

				results = new String[9];

				for (i = 0; i <= 8; i++)
				{
					if ( i != 0 )
						j = j * 2;
					else
						j = 1;
					results[i] = new String( String.valueOf( j ) );

				} // for loop

				break;

			case CLASS_D:
				results = new String[1];
				results[0] = new String( "1" );
				break;

			case CLASS_E:
				results = new String[1];
				results[0] = new String( "" );
				break;

			default:
				break;
		} // switch

		return results;

	} // getNumberOfSubnets

	/**
	 * Number of hosts per subnet.
	 * 
	 * @param ip
	 */
	public static String[] getHostsPerSubnet ( String ip ) {

		int i = 0;
		int j = 0;
		int k = 0;
		int result = 1;
		String[] results = null;

		switch ( getClass( ip ) )
		{
			case CLASS_A:

				results = new String[25];

				i = 0;
				j = 24;
				// Entry i is 2^j - 2 with j = 24 - i host bits, so entry 0 is 16777214 and entry
				// 22 is 2. The last two entries, for /31 and /32, are fixed strings. Since j never
				// drops below 2 in this loop, the j < 2 branch is not reached.
				while ( i < 23 )
				{
					for (k = 0; k <= j; k++)
					{
						if ( k != 0 )
							result = result * 2;
						else
							result = 1;
					} // for loop

					if ( j < 2 )
						results[i] = new String( String.valueOf( result ) );
					else
						results[i] = new String( String.valueOf( result - 2 ) );

					i++;
					j = j - 1;

				} // while loop

				// Add the "2 RFC(3021)" and "1" for the last two entries
				results[23] = new String( "2 RFC(3021)" );
				results[24] = new String( "1" );
				break;

			case CLASS_B:

				results = new String[17];

				i = 0;
				j = 16;
				// Same as class A with 16 host bits: entry 0 is 65534.
				while ( i < 15 )
				{
					for (k = 0; k <= j; k++)
					{
						if ( k != 0 )
							result = result * 2;
						else
							result = 1;
					} // for loop

					if ( j < 2 )
						results[i] = new String( String.valueOf( result ) );
					else
						results[i] = new String( String.valueOf( result - 2 ) );
					i++;
					j = j - 1;

				} // while loop

				// Add the "2 RFC(3021)" and "1" for the last two entries
				results[15] = new String( "2 RFC(3021)" );
				results[16] = new String( "1" );
				break;

			case CLASS_C:

				results = new String[9];

				j = 8;
				// i is still 0 from its declaration. Entry 0 is 254 (8 host bits) and entry 6 is
				// 2.
				while ( i < 7 )
				{
					for (k = 0; k <= j; k++)
					{
						if ( k != 0 )
							result = result * 2;
						else
							result = 1;
					} // for loop

					if ( j < 2 )
						results[i] = new String( String.valueOf( result ) );
					else
						results[i] = new String( String.valueOf( result - 2 ) );

					i++;
					j = j - 1;

				} // while loop

				// Add the "2 RFC(3021)" and "1" for the last two entries
				results[7] = new String( "2 RFC(3021)" );
				results[8] = new String( "1" );
				break;

			case CLASS_D:

				results = new String[1];
				results[0] = new String( "1" );


				break;

			case CLASS_E:

				results = new String[1];
				results[0] = new String( "" );
				break;

			default:
				break;
		} // switch

		return results;

	} // getHostsPerSubnet

	/**
	 * converts ipaddress to long.
	 * 
	 * @param ipAddress
	 */
	public static long getIpToLong ( String ipAddress ) {

		int[] ip = splitIpInToInts( ipAddress );

		long result = 0;
		result = (ip[0] << 24) + (ip[1] << 16) + (ip[2] << 8) + ip[3];

		return result;

	} // getIpToLong

	/**
	 * converts long to ipaddress.
	 * 
	 * @param ipAddress
	 */
	public static String getLongToIp ( long ipAddress ) {

		long[] parts = new long[4];

		parts[0] = ((ipAddress >> 24) & 0xFF);
		parts[1] = ((ipAddress >> 16) & 0xFF);
		parts[2] = ((ipAddress >> 8) & 0xFF);
		parts[3] = (ipAddress & 0xFF);

		String result = new String( String.valueOf( parts[0] ) + "." + String.valueOf( parts[1] ) + "." +
										String.valueOf( parts[2] ) + "." + String.valueOf( parts[3] ) );
		return result;

	} // getLongToIp

	/**
	 * converts the number of mask bits to ip representation.
	 * 
	 * @param maskBits
	 */
	public static long getIpFromBits ( int maskBits ) {

		long result = -1;
		result = result << (32 - maskBits);

		return result;

	} // getIpFromBits

	/**
	 * Calculates a list of classful subnets from an ip address.
	 */
	public static String[] getSubnets2 ( String ipAddress, String maskBits, String numberOfSubnets ) {

		int numberOfSubnetsInt = Integer.parseInt( numberOfSubnets );
		int numberOfMaskBitsInt = Integer.parseInt( maskBits );
		long ipAsLong = IpUtils.getIpToLong( ipAddress );

		String[] results = null;

		long result = -1;

		// The array has numberOfSubnets slots, but the loops fill min(2^(maskBits - class bits),
		// limitResults_i) of them. The count passed in must be at least that many, as given by the
		// matching getNumberOfSubnets entry.
		results = new String[numberOfSubnetsInt];

		switch ( getClass( ipAddress ) )
		{

			case CLASS_A: {

				// n n n n n n n n . h h h h h h h h . h h h h h h h h
				// h h h h h h h h
				long and_mask = result;
				and_mask = and_mask << (32 - numberOfMaskBitsInt);
				and_mask = and_mask & 0x00FFFFFF;
				long subnets = (int) Math.pow( 2, numberOfMaskBitsInt - 8 );

				// and_mask holds all subnet bits set, which equals (2^s - 1) * 2^h. Dividing by
				// subnets - 1 leaves 2^h, the step between subnets. For maskBits 16: 0x00FF0000 /
				// 255 = 65536. With maskBits 8 both values are 0, and the single entry is the
				// network itself.
				if ( subnets > 1 )
					result = and_mask / (subnets - 1);
				else
					result = and_mask / (subnets);

				if ( subnets > limitResults_i )
					subnets = limitResults_i;

				for (int i = 0; i < subnets; i++)
				{
					and_mask = result * i;

					results[i] = new String( "" + IpUtils.getLongToIp( (and_mask | 0xFF000000) & ipAsLong | and_mask ) );
				} // for loop

			} // case class a
				break;

			case CLASS_B: {

				// n n n n n n n n . n n n n n n n n . h h h h h h h h
				// h h h h h h h h
				long and_mask = result;
				and_mask = and_mask << (32 - numberOfMaskBitsInt);
				and_mask = and_mask & 0x0000FFFF;
				long subnets = (int) Math.pow( 2, numberOfMaskBitsInt - 16 );

				if ( subnets > 1 )
					result = and_mask / (subnets - 1);
				else
					result = and_mask / (subnets);

				if ( subnets > limitResults_i )
					subnets = limitResults_i;

				for (int i = 0; i < subnets; i++)
				{
					and_mask = result * i;
					results[i] = new String( "" + IpUtils.getLongToIp( (and_mask | 0xFFFF0000) & ipAsLong | and_mask ) );
				} // for loop

			} // case class b
				break;

			case CLASS_C: {

				// n n n n n n n n . n n n n n n n n . n n n n n n n n
				// h h h h h h h h
				long and_mask = result;
				and_mask = and_mask << (32 - numberOfMaskBitsInt);
				and_mask = and_mask & 0x000000FF;
				long subnets = (int) Math.pow( 2, numberOfMaskBitsInt - 24 );

				if ( subnets > 1 )
					result = and_mask / (subnets - 1);
				else
					result = and_mask / (subnets);

				if ( subnets > limitResults_i )
					subnets = limitResults_i;

				for (int i = 0; i < subnets; i++)
				{
					and_mask = result * i;
					results[i] = new String( "" + IpUtils.getLongToIp( (and_mask | 0xFFFFFF00) & ipAsLong | and_mask ) );
				} // for loop

			} // case class c
				break;

			case CLASS_D: {

				long and_mask = result;
				and_mask = and_mask << (32 - numberOfMaskBitsInt);
				and_mask = and_mask & 0x00000000;

				for (int i = 0; i < 1; i++)
				{
					and_mask = result * i;
					// and_mask is 0 here and 0xFFFFFFFF widens to -1L, so classes D and E return
					// the ip itself as the only entry.
					results[i] = new String( "" + IpUtils.getLongToIp( (and_mask | 0xFFFFFFFF) & ipAsLong | and_mask ) );
				} // for loop

			} // case class d
				break;

			case CLASS_E: {

				long and_mask = result;
				and_mask = and_mask << (32 - numberOfMaskBitsInt);
				and_mask = and_mask & 0x00000000;

				for (int i = 0; i < 1; i++)
				{
					and_mask = result * i;
					results[i] = new String( "" + IpUtils.getLongToIp( (and_mask | 0xFFFFFFFF) & ipAsLong | and_mask ) );
				} // for loop

			} // class e
				break;

		} // switch

		return results;

	} // getSubnets2

	/**
	 * Calculates a single classful subnet, the one at the given offset, from an ip address.
	 */
	public static String getSubnets3 ( String ipAddress, String maskBits, String numberOfSubnets, int offset ) {

		int numberOfSubnetsInt = Integer.parseInt( numberOfSubnets );
		int numberOfMaskBitsInt = Integer.parseInt( maskBits );
		long ipAsLong = IpUtils.getIpToLong( ipAddress );

		String returnResult = null;

		long result = -1;

		switch ( getClass( ipAddress ) )
		{

			case CLASS_A: {

				// n n n n n n n n . h h h h h h h h . h h h h h h h h
				// h h h h h h h h
				long and_mask = result;
				and_mask = and_mask << (32 - numberOfMaskBitsInt);
				and_mask = and_mask & 0x00FFFFFF;
				long subnets = (int) Math.pow( 2, numberOfMaskBitsInt - 8 );

				if ( subnets > 1 )
					result = and_mask / (subnets - 1);
				else
					result = and_mask / (subnets);

				if ( subnets > limitResults_i )
					subnets = limitResults_i;

				and_mask = result * offset;
				returnResult = new String( "" + IpUtils.getLongToIp( (and_mask | 0xFF000000) & ipAsLong | and_mask ) );

			} // case class a
				break;

			case CLASS_B: {

				// n n n n n n n n . n n n n n n n n . h h h h h h h h
				// h h h h h h h h
				long and_mask = result;
				and_mask = and_mask << (32 - numberOfMaskBitsInt);
				and_mask = and_mask & 0x0000FFFF;
				long subnets = (int) Math.pow( 2, numberOfMaskBitsInt - 16 );

				if ( subnets > 1 )
					result = and_mask / (subnets - 1);
				else
					result = and_mask / (subnets);

				if ( subnets > limitResults_i )
					subnets = limitResults_i;

				and_mask = result * offset;
				returnResult = new String( "" + IpUtils.getLongToIp( (and_mask | 0xFFFF0000) & ipAsLong | and_mask ) );

			} // case class b
				break;

			case CLASS_C: {

				// n n n n n n n n . n n n n n n n n . n n n n n n n n
				// h h h h h h h h
				long and_mask = result;
				and_mask = and_mask << (32 - numberOfMaskBitsInt);
				and_mask = and_mask & 0x000000FF;
				long subnets = (int) Math.pow( 2, numberOfMaskBitsInt - 24 );

				if ( subnets > 1 )
					result = and_mask / (subnets - 1);
				else
					result = and_mask / (subnets);

				if ( subnets > limitResults_i )
					subnets = limitResults_i;

				and_mask = result * offset;
				returnResult = new String( "" + IpUtils.getLongToIp( (and_mask | 0xFFFFFF00) & ipAsLong | and_mask ) );

			} // case class c
				break;

			case CLASS_D: {

				long and_mask = result;
				and_mask = and_mask << (32 - numberOfMaskBitsInt);
				and_mask = and_mask & 0x00000000;

				and_mask = result * offset;
				returnResult = new String( "" + IpUtils.getLongToIp( (and_mask | 0xFFFFFFFF) & ipAsLong | and_mask ) );

			} // case class d
				break;

			case CLASS_E: {

				long and_mask = result;
				and_mask = and_mask << (32 - numberOfMaskBitsInt);
				and_mask = and_mask & 0x00000000;

				and_mask = result * offset;
				returnResult = new String( "" + IpUtils.getLongToIp( (and_mask | 0xFFFFFFFF) & ipAsLong | and_mask ) );

			} // class e
				break;

		} // switch

		return returnResult;
		
	} // getSubnets3

	/**
	 * Get broadcast address.
	 * 
	 * @param ipAddress
	 */
	public static String getBroadcast ( String ipAddress ) {

		String result = null;
		long ipAsLong = IpUtils.getIpToLong( ipAddress );

		switch ( getClass( ipAddress ) )
		{

			case CLASS_A:
				result = new String( IpUtils.getLongToIp( ipAsLong & ~0x00FFFFFFL | 0x00FFFFFFL ) );
				break;

			case CLASS_B:
				result = new String( IpUtils.getLongToIp( ipAsLong & ~0x0000FFFFL | 0x0000FFFFL ) );
				break;

			case CLASS_C:
				result = new String( IpUtils.getLongToIp( ipAsLong & ~0x000000FFL | 0x000000FFL ) );
				break;

			case CLASS_D:
				result = new String( ipAddress );
				break;

			case CLASS_E:
				result = new String( ipAddress );
				break;

		} // switch

		return result;

	} // getBroadcast

	/**
	 * Calculates the classful subnets first and writes them as rows to csvout.csv.
	 * Returns null, or a single row when numberOfSubnets is not a number.
	 * 
	 * @param ipAddress
	 * @param subnetMask
	 * @param maskBits
	 * @param hostBits
	 * @param numberOfSubnets
	 * @param hostsPerSubnet
	 */
	public static Object[][] buildClassfulSubnetList ( String ipAddress, String subnetMask, String maskBits, String hostBits,
													   String numberOfSubnets, String hostsPerSubnet ) {

		int numberOfSubnetsInt;
		try {

			numberOfSubnetsInt = Integer.parseInt( numberOfSubnets );
			if ( numberOfSubnetsInt > limitResults_i )
				numberOfSubnetsInt = limitResults_i;

		} catch (NumberFormatException e) {
			// A count that Integer.parseInt rejects yields one row that treats the address as a
			// single host.
			Object[][] object = new Object[1][5];

			object[0][0] = ipAddress;
			object[0][1] = new String( "255.255.255.255" );
			object[0][2] = new String( "1" );
			object[0][3] = new String( ipAddress + "-" + ipAddress );
			object[0][4] = new String( "255.255.255.255" );
			return object;

		}

		int[] ipAsInts = splitIpInToInts( ipAddress );
		int[] maskAsInts = splitIpInToInts( subnetMask );

		// Get the classful subnet list
		String[] subnets = getSubnets2( ipAddress, maskBits, numberOfSubnets );
		int i = 0;
		Object[][] object = new Object[numberOfSubnetsInt][5];

		String subnet = null;
		String mask = new String( subnetMask );

		String host_range = new String( "4" );
		String broadcast = new String( "5" );

		// FILE
		FileWriter fileWriter = null;
		BufferedWriter bufferedWriter = null;
		PrintWriter output = null;

		if ( numberOfSubnetsInt == -1 )
		{
			subnet = new String( String.valueOf( (ipAsInts[0] & maskAsInts[0]) ) + "." +
									 String.valueOf( (ipAsInts[1] & maskAsInts[1]) ) + "." +
									 String.valueOf( (ipAsInts[2] & maskAsInts[2]) ) + "." +
									 String.valueOf( (ipAsInts[3] & maskAsInts[3]) ) );

			object[0][0] = subnet;
			object[0][1] = mask;
			object[0][2] = hostsPerSubnet;
			object[0][3] = host_range;
			object[0][4] = broadcast;

		} // if conditional
		else
		{
			try {
				// The file is created in the working directory and replaced on every call. Only
				// the file receives the rows; this path returns null.
				fileWriter = new FileWriter( "csvout.csv" );
			} catch (IOException i1) {
				System.err.println( "file can't open" );
			}
			bufferedWriter = new BufferedWriter( fileWriter );
			output = new PrintWriter( bufferedWriter );

			for (i = 0; i < (numberOfSubnetsInt - 1); i++)
			{
				output.print( new String( subnets[i] ) + "," );
				output.print( mask + "," );
				output.print( hostsPerSubnet + "," );
				output.print( IpUtils.getLongToIp( IpUtils.getIpToLong( subnets[i] ) + 1 ) + "-" +
										IpUtils.getLongToIp( IpUtils.getIpToLong( subnets[i + 1] ) - 2 ) + "," );
				output.print( IpUtils.getLongToIp( IpUtils.getIpToLong( subnets[i + 1] ) - 1 ) + "," );
				output.println( "" );

			} // for loop

			// This print statement is only for the last iteration because we
			// don't have a next value, this will most likely have to be the
			// broadcast address.
			output.print( new String( subnets[i] ) + "," );
			output.print( mask + "," );
			output.print( hostsPerSubnet + "," );
			output.print( IpUtils.getLongToIp( IpUtils.getIpToLong( subnets[i] ) + 1 ) + "-" +
									IpUtils.getLongToIp( IpUtils.getIpToLong( IpUtils.getBroadcast( ipAddress ) ) - 1 ) + "," );
			output.print( IpUtils.getBroadcast( ipAddress ) + "," );
			output.println( "" );

		} // else

		try {
			bufferedWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;

	} // buildClassfulSubnetList


	/**
	 * Calculates one cell (row and column) of the classful subnet list at a time,
	 * so it does not hold the whole list in memory for large subnet counts.
	 * 
	 * @param ipAddress
	 * @param subnetMask
	 * @param maskBits
	 * @param hostBits
	 * @param numberOfSubnets
	 * @param hostsPerSubnet
	 */
	public static String buildClassfulSubnetList2 ( String ipAddress, String subnetMask, String maskBits, String hostBits,
													   String numberOfSubnets, String hostsPerSubnet, int row, int col)
	{
		String result = "";

		int numberOfSubnetsInt;
		try {

			numberOfSubnetsInt = Integer.parseInt( numberOfSubnets );
			if ( numberOfSubnetsInt > limitResults_i )
				numberOfSubnetsInt = limitResults_i;

		} catch (NumberFormatException e) {

			// For no results
			switch ( col )
			{

				case 0:
					result = ipAddress;
					break;
				case 1:
					result = new String( "255.255.255.255" );
					break;
				case 2:
					result = new String( "1" );
					break;
				case 3:
					result = new String( ipAddress + "-" + ipAddress );
					break;
				case 4:
					result = new String( "255.255.255.255" );
					break;

			} // switch

			return result;
			
		}

		int[] ipAsInts = splitIpInToInts( ipAddress );
		int[] maskAsInts = splitIpInToInts( subnetMask );

		// Get this subnet and the next one
		String subnets = getSubnets3( ipAddress, maskBits, numberOfSubnets, row );
		// Every cell recomputes this subnet and the next one, so no list is held. The next one is
		// only read for rows before the last.
		String subnetsPlusOne = getSubnets3( ipAddress, maskBits, numberOfSubnets, row+1 );

		String subnet = null;
		String mask = new String( subnetMask );

		String host_range = new String( "4" );
		String broadcast = new String( "5" );

		// Super Class
		if ( numberOfSubnetsInt == -1 )
		{

			subnet = new String( String.valueOf( (ipAsInts[0] & maskAsInts[0]) ) + "." +
									 String.valueOf( (ipAsInts[1] & maskAsInts[1]) ) + "." +
									 String.valueOf( (ipAsInts[2] & maskAsInts[2]) ) + "." +
									 String.valueOf( (ipAsInts[3] & maskAsInts[3]) ) );

			// Any col outside 0..4 returns the empty string.
			switch ( col )
			{

				case 0:
					result = new String( subnet );
					break;
				case 1:
					result = new String( mask );
					break;
				case 2:
					result = new String( hostsPerSubnet );
					break;
				case 3:
					result = new String( host_range );
					break;
				case 4:
					result = new String( broadcast );
					break;

			} // switch

			return result;

		} // if conditional
		else
		{

			// Full subnets
			if (row < (numberOfSubnetsInt - 1))
			{

				switch(col)
				{

					case 0:
						result = new String( subnets );
						break;
					case 1:
						result = new String( mask );
						break;
					case 2:
						result = new String( hostsPerSubnet );
						break;
					case 3:
						result = new String( IpUtils.getLongToIp( IpUtils.getIpToLong( subnets ) + 1 ) + "-" +
												IpUtils.getLongToIp( IpUtils.getIpToLong( subnetsPlusOne ) - 2) );
						break;
					case 4:
						result = new String( IpUtils.getLongToIp( IpUtils.getIpToLong( subnetsPlusOne ) - 1) );
						break;

				} // switch

			} // if conditional
			// Last subnets
			else {

				switch(col)
				{
					case 0:
						result = new String( subnets );
						break;
					case 1:
						result = new String( mask );
						break;
					case 2:
						result = new String( hostsPerSubnet );
						break;
					// This is only for the last row because we
					// don't have a next value, this will most likely have to be the
					// broadcast address.
					case 3:
						result = new String( IpUtils.getLongToIp( IpUtils.getIpToLong( subnets ) + 1 ) + "-" +
												IpUtils.getLongToIp( IpUtils.getIpToLong( IpUtils.getBroadcast( ipAddress ) ) - 1 ) );
						break;
					case 4:
						result = new String( IpUtils.getBroadcast( ipAddress ) );
						break;

				} // switch

			} // else

		} // else

		return result;

	} // buildClassfulSubnetList2

	/**
	 * Populate a table for the CIDR mask field.
	 * 
	 * @param ipAddress
	 * @param offset
	 * @return
	 */
	public static String[] getCIDRMask ( String ipAddress, int offset ) {

		int i = 0;
		int j = 0;
		int k = 0;

		String results[] = null;

		results = new String[32 - offset];

		for (i = 1; i < 8; i++)
		{
			if (k >= (32 - offset))
				break;
			if ( j >= offset )
				results[k++] = new String( bitList[i] + ".0.0.0" );
			j++;
		} // for loop

		for (i = 0; i < 8; i++)
		{
			if (k >= (32 - offset))
				break;
			if ( j >= offset )
				results[k++] = new String( "255." + bitList[i] + ".0.0" );
			j++;
		} // for loop

		for (i = 0; i < 8; i++)
		{
			if (k >= (32 - offset))
				break;
			if ( j >= offset )
				results[k++] = new String( "255.255." + bitList[i] + ".0" );
			j++;
		} // for loop

		for (i = 0; i < 8; i++)
		{
			if (k >= (32 - offset))
				break;
			if ( j >= offset )
				results[k++] = new String( "255.255.255." + bitList[i] );
			j++;
		} // for loop

		results[k] = new String( "255.255.255.255" );

		return results;

	} // getCIDRMask

	/**
	 * Determine the number of mask bits subnet and host bits.
	 * 
	 * @param offset
	 */
	public static String[] getCIDRMaskBits ( int offset ) {

		int i = 0;
		int j = 0;

		String results[] = new String[32 - offset];

		// Entry n is offset + 1 + n, matching getCIDRMask at the same index.
		for (i = offset; i < 32; i++)
			results[j++] = new String( "" + (i + 1) );

		return results;

	} // getCIDRMaskBits

	/**
	 * Determine the number of host bits subnet and host bits.
	 * 
	 * @param offset
	 */
	public static String[] getCIDRHostBits ( int offset ) {

		int i = 0;
		int j = 0;

		String results[] = new String[32 - offset];

		// Entry n is 31 - offset - n, the host bits left by the mask at the same getCIDRMask
		// index.
		for (i = (31 - offset); i >= 0; i--)
			results[j++] = new String( "" + i );

		return results;

	} // getCIDRHostBits

	/**
	 * Number of subnets.
	 * 
	 * @param subnets
	 */
	public static String[] getCIDRNumberOfSubnets ( int subnets ) {

		String results[] = new String[32 - subnets];
		int j = 0;

		for (int i = subnets; i < 32; i++)
		{
			// Entry n is 2^n, held as long.
			results[j] = new String( "" + (long) Math.pow( 2, j ) );
			j++;
		}

		return results;

	} // getCIDRNumberOfSubnets

	/**
	 * Number of hosts.
	 * 
	 * @param subnets
	 */
	public static String[] getCIDRHostsPerSubnet ( int subnets ) {

		String results[] = new String[32 - subnets];
		long value = 0;

		for (int i = 32, j = 0; i >= subnets; j++)
		{

			if ((j >= (32 - subnets)))
				break;
			// Entry j is 2^(31 - j), with 2 taken off values above 4.
			value = (long) Math.pow( 2, i - 1 );
			if ( value > 4 )
				value -= 2;

			results[j] = new String( "" + value );
			i--;

		} // for loop

		// The last three slots are overwritten no matter what the loop wrote. Each index is
		// checked first, so arrays shorter than three, for subnets 30 to 32, do not go out of
		// range.
		if ( ((32 - subnets) - 3) >= 0 )
			results[(32 - subnets) - 3] = new String( "2" );
		if ( ((32 - subnets) - 2) >= 0 )
			results[(32 - subnets) - 2] = new String( "2 (RFC3021)" );
		if ( ((32 - subnets) - 1) >= 0 )
			results[(32 - subnets) - 1] = new String( "1" );

		return results;

	} // getCIDRHostsPerSubnet

	/**
	 * Builds a visual representation of a subnet: network, subnet, host bits.
	 * 
	 * @param ip
	 * @return - display string CIDR subnet mask.
	 * @param cidrMaskIndex
	 * @param cidrSubnetMaskIndex
	 */
	public static String getCIDRSubnetBitMask ( String ip, int cidrMaskIndex, int cidrSubnetMaskIndex ) {

		String result = null;
		int i = 0;

		String cidrMaskIndexString = null;
		String cidrSubnetMaskIndexString = null;

		if ( (cidrMaskIndex == 0) && (cidrSubnetMaskIndex == 0) )
		{
			cidrMaskIndexString = IpUtils.getCIDRMask( ip, cidrMaskIndex )[cidrMaskIndex];
			cidrSubnetMaskIndexString = IpUtils.getCIDRMask( ip, cidrSubnetMaskIndex )[cidrSubnetMaskIndex];

			if ( (cidrMaskIndexString.equalsIgnoreCase( cidrSubnetMaskIndexString )) &&
				(cidrMaskIndexString.equalsIgnoreCase( "128.0.0.0" )) )
				return "nsssssss.ssssssss.ssssssss.ssssssss";

		} // if conditional

		result = "n";

		// Bit 0 is always n; a dot goes before bits 8, 16 and 24. Network bits run through
		// cidrMaskIndex. Example: 7 and 8 give nnnnnnnn.ssssssss.hhhhhhhh.hhhhhhhh.
		for (i = 1; i < 32; i++)
		{

			if ( (i == 8) || (i == 16) || (i == 24) )
				result = result + ".";

			if ( i <= cidrMaskIndex )
				result = result + "n";
			else if ( i <= (cidrMaskIndex + cidrSubnetMaskIndex) )
				result = result + "s";
			else
				result = result + "h";

		} // for loop

		return result;

	} // getCIDRSubnetBitMask

	/**
	 * Calculates CIDR subnets.
	 * 
	 * @param ipAddress
	 * @param topSubnetMask
	 * @param subnetMask
	 * @param maskBits
	 * @param hostsPerSubnet
	 * @param hostBits
	 * @param numberOfSubnets
	 * @param top
	 */
	public static String[] getCIDRSubnets ( String ipAddress, String topSubnetMask, String subnetMask, String maskBits, String hostsPerSubnet,
											String hostBits, String numberOfSubnets, boolean top ) {

		int numberOfSubnetsInt = Integer.parseInt( numberOfSubnets );
		int numberOfMaskBitsInt = Integer.parseInt( maskBits );
		long ipAsLong = IpUtils.getIpToLong( ipAddress );

		String[] results = null;

		if ( numberOfSubnetsInt > limitResults_i )
			numberOfSubnetsInt = limitResults_i;

		long result = -1;
		long subnetSize = (~(IpUtils.getIpToLong( subnetMask ))+1);

		results = new String[numberOfSubnetsInt];

		switch ( getClass( ipAddress ) )
		{

			case CLASS_A: {

				// n n n n n n n n . h h h h h h h h . h h h h h h h h
				// h h h h h h h h
				long and_mask = result;
				and_mask = and_mask << (32 - numberOfMaskBitsInt);
				and_mask = and_mask & ~0x10000000;
				long subnets = (int) Math.pow( 2, numberOfMaskBitsInt - 1);

				if ( subnets > 1 )
					result = and_mask / (subnets - 1);
				else
					result = and_mask / (subnets);

				// With top the loop runs only for i = 0, so the step is multiplied by zero and the
				// single entry is ip & topSubnetMask. Otherwise the step is one block, subnetSize.
				if(top == true)
					subnets = 1;
				else
				{
					// Step between subnets is the size of one subnet
					result = subnetSize;
				}

				if ( subnets > limitResults_i )
					subnets = limitResults_i;

				for (int i = 0; i < subnets && i < numberOfSubnetsInt; i++)
				{
					and_mask = result * i;
					results[i] = new String( "" + IpUtils.getLongToIp( ipAsLong & IpUtils.getIpToLong( topSubnetMask ) | and_mask ) );
				} // for loop
			} // case class a
				break;

			case CLASS_B: {

				// n n n n n n n n . n n n n n n n n . h h h h h h h h
				// h h h h h h h h
				long and_mask = result;
				and_mask = and_mask << (32 - numberOfMaskBitsInt);
				and_mask = and_mask & 0x00FFFFFF;
				long subnets = (int) Math.pow( 2, numberOfMaskBitsInt - 1);

				if ( subnets > 1 )
					result = and_mask / (subnets - 1);
				else
					result = and_mask / (subnets);

				if(top == true)
					subnets = 1;
				else
				{
					// Step between subnets is the size of one subnet
					result = subnetSize;
				}

				if ( subnets > limitResults_i )
					subnets = limitResults_i;

				for (int i = 0; i < subnets && i < numberOfSubnetsInt; i++)
				{
					and_mask = result * i;
					results[i] = new String( "" + IpUtils.getLongToIp( ipAsLong & IpUtils.getIpToLong( topSubnetMask ) | and_mask ) );
				} // for loop

			} // case class b
				break;

			case CLASS_C: {

				long first_subnet = IpUtils.getIpToLong( ipAddress );
				first_subnet = first_subnet & IpUtils.getIpToLong( topSubnetMask );

				results[0] = new String( "" + IpUtils.getLongToIp( first_subnet ) );

				if ( top == false )
				{

					if ( numberOfSubnetsInt > limitResults_i )
						numberOfSubnetsInt = limitResults_i;

					for (int i = 1; i < numberOfSubnetsInt; i++)
					{
						// Classes C to E add i blocks to the first subnet instead of ORing them.
						// The result array is sized by the clamped count, so at most
						// limitResults_i entries are built.
						results[i] = new String( "" + IpUtils.getLongToIp( first_subnet + (i * subnetSize) ) );
					} // for loop

				} // if conditional

			} // case class c
				break;

			case CLASS_D: {

				long first_subnet = IpUtils.getIpToLong( ipAddress );
				first_subnet = first_subnet & IpUtils.getIpToLong( topSubnetMask );

				results[0] = new String( "" + IpUtils.getLongToIp( first_subnet ) );

				if ( top == false )
				{

					if ( numberOfSubnetsInt > limitResults_i )
						numberOfSubnetsInt = limitResults_i;

					for (int i = 1; i < numberOfSubnetsInt; i++)
					{
						results[i] = new String( "" + IpUtils.getLongToIp( first_subnet + (i * subnetSize) ) );
					} // for loop

				} // if conditional

			} // case class d
				break;

			case CLASS_E: {

				long first_subnet = IpUtils.getIpToLong( ipAddress );
				first_subnet = first_subnet & IpUtils.getIpToLong( topSubnetMask );

				results[0] = new String( "" + IpUtils.getLongToIp( first_subnet ) );

				if ( top == false )
				{

					if ( numberOfSubnetsInt > limitResults_i )
						numberOfSubnetsInt = limitResults_i;

					for (int i = 1; i < numberOfSubnetsInt; i++)
					{
						results[i] = new String( "" + IpUtils.getLongToIp( first_subnet + (i * subnetSize) ) );
					} // for loop

				} // if conditional

			} // case class e
				break;

		} // switch

		return results;

	} // getCIDRSubnets

	/**
	 * Calculates a single CIDR subnet, the one at the given offset.
	 * 
	 * @param ipAddress
	 * @param topSubnetMask
	 * @param subnetMask
	 * @param maskBits
	 * @param hostsPerSubnet
	 * @param hostBits
	 * @param numberOfSubnets
	 * @param top
	 * @param offset
	 */
	public static String getCIDRSubnets2 ( String ipAddress, String topSubnetMask, String subnetMask, String maskBits, String hostsPerSubnet, String hostBits,
											String numberOfSubnets, boolean top, int offset ) {

		int numberOfSubnetsInt = Integer.parseInt( numberOfSubnets );
		int numberOfMaskBitsInt = Integer.parseInt( maskBits );
		long ipAsLong = IpUtils.getIpToLong( ipAddress );

		String results = null;

		if ( numberOfSubnetsInt > limitResults_i )
			numberOfSubnetsInt = limitResults_i;

		long result = -1;

		switch ( getClass( ipAddress ) )
		{

			case CLASS_A: {

				long and_mask = result;
				and_mask = and_mask << (32 - numberOfMaskBitsInt);
				and_mask = and_mask & ~0x10000000;
				long subnets = (int) Math.pow( 2, numberOfMaskBitsInt - 1);

				if ( subnets > 1 )
					result = and_mask / (subnets - 1);
				else
					result = and_mask / (subnets);

				if(top == true)
					subnets = 1;
				else
				{
					// Step between subnets is the size of one subnet
					result = (~(IpUtils.getIpToLong( subnetMask ))+1);
				}

				if ( subnets > limitResults_i )
					subnets = limitResults_i;

				and_mask = result * offset;
				results = new String( "" + IpUtils.getLongToIp( ipAsLong & IpUtils.getIpToLong( topSubnetMask ) | and_mask ) );

			} 
			break; // case class a

			case CLASS_B: {

				long and_mask = result;
				and_mask = and_mask << (32 - numberOfMaskBitsInt);
				and_mask = and_mask & 0x00FFFFFF;
				long subnets = (int) Math.pow( 2, numberOfMaskBitsInt - 1);

				if ( subnets > 1 )
					result = and_mask / (subnets - 1);
				else
					result = and_mask / (subnets);

				if(top == true)
					subnets = 1;
				else
				{
					// Step between subnets is the size of one subnet
					result = (~(IpUtils.getIpToLong( subnetMask ))+1);
				}

				if ( subnets > limitResults_i )
					subnets = limitResults_i;

				and_mask = result * offset;
				results = new String( "" + IpUtils.getLongToIp( ipAsLong & IpUtils.getIpToLong( topSubnetMask ) | and_mask ) );

			} 
			break; // case class b

			case CLASS_C: {

				long first_subnet = IpUtils.getIpToLong( ipAddress );
				first_subnet = first_subnet & IpUtils.getIpToLong( topSubnetMask );

				results = new String( "" + IpUtils.getLongToIp( first_subnet ) );

				if ( top == false )
				{

					if ( numberOfSubnetsInt > limitResults_i )
						numberOfSubnetsInt = limitResults_i;

					results = new String( "" + IpUtils.getLongToIp( first_subnet + (offset * (~(IpUtils.getIpToLong( subnetMask ))+1)) ) );

				}

			} 
			break; // case class c

			case CLASS_D: {

				long first_subnet = IpUtils.getIpToLong( ipAddress );
				first_subnet = first_subnet & IpUtils.getIpToLong( topSubnetMask );

				results = new String( "" + IpUtils.getLongToIp( first_subnet ) );

				if ( top == false )
				{

					if ( numberOfSubnetsInt > limitResults_i )
						numberOfSubnetsInt = limitResults_i;

					results = new String( "" + IpUtils.getLongToIp( first_subnet + (offset * (~(IpUtils.getIpToLong( subnetMask ))+1)) ) );

				}

			} 
			break; // case class d

			case CLASS_E: {

				long first_subnet = IpUtils.getIpToLong( ipAddress );
				first_subnet = first_subnet & IpUtils.getIpToLong( topSubnetMask );

				results = new String( "" + IpUtils.getLongToIp( first_subnet ) );

				if ( top == false )
				{

					if ( numberOfSubnetsInt > limitResults_i )
						numberOfSubnetsInt = limitResults_i;

					results = new String( "" + IpUtils.getLongToIp( first_subnet + (offset * (~(IpUtils.getIpToLong( subnetMask ))+1)) ) );

				}

			} break; // case class e

		} // switch

		return results;

	} // getCIDRSubnets2

	/**
	 * Builds the CIDR subnet list for the object table.
	 */
	public static Object[][] buildCIDRSubnetList ( String ipAddress, String topSubnetMask, String subnetMask, String maskBits, String hostBits, 
												   String numberOfSubnets, String hostsPerSubnet, boolean top ) {

		int numberOfSubnetsInt;
		try {

			numberOfSubnetsInt = Integer.parseInt( numberOfSubnets );
			if ( numberOfSubnetsInt > limitResults_i )
				numberOfSubnetsInt = limitResults_i;

		} catch (NumberFormatException e) {
			Object[][] object = new Object[1][5];

			object[0][0] = ipAddress;
			object[0][1] = new String("255.255.255.255");
			object[0][2] = new String("1");

			// Calculate the host range
			object[0][3] = new String( ipAddress + "-" + ipAddress );

			// Calculate the broadcast address
			object[0][4] = new String( ipAddress );

			return object;

		}

		// Get the CIDR subnet list
		String[] subnets = IpUtils.getCIDRSubnets( ipAddress, topSubnetMask, subnetMask, maskBits, hostsPerSubnet, hostBits, numberOfSubnets, top );

		int i = 0;

		Object[][] object = null;

		String mask = new String( subnetMask );

		// Build the list
		if ( top )
		{
			// top forces the single whole-block row below whatever count was given.
			numberOfSubnetsInt = -1;
			object = new Object[1][5];
		} 
		else
		{
			object = new Object[numberOfSubnetsInt][5];
		}

		// Make the list
		// Super class
		if ( (numberOfSubnetsInt == -1))
		{
			// Subnet
			object[0][0] = new String( IpUtils.getLongToIp( IpUtils.getIpToLong( mask ) & IpUtils.getIpToLong( ipAddress ) ) );

			// Mask
			object[0][1] = mask;

			// Hosts per subnet
			object[0][2] = hostsPerSubnet;

			// Host range
			if(Integer.parseInt( maskBits ) != 31)
			{
				object[0][3] = IpUtils.getLongToIp( IpUtils.getIpToLong( (String) object[0][0] ) + 1 ) + "-" +
				IpUtils.getLongToIp( (~(IpUtils.getIpToLong( mask )) | IpUtils.getIpToLong( ipAddress )) - 1 );
			}
			else
			{
				// For /31 both addresses count as hosts, as RFC 3021 allows, so the range runs
				// from network to broadcast.
				object[0][3] = IpUtils.getLongToIp( IpUtils.getIpToLong( (String) object[0][0]) ) + "-" + IpUtils.getLongToIp(
	  				(~(IpUtils.getIpToLong( mask )) | IpUtils.getIpToLong( ipAddress )));
			}

			// Broadcast address
			object[0][4] = IpUtils.getLongToIp(
				(~(IpUtils.getIpToLong( mask )) | IpUtils.getIpToLong( ipAddress )));
	
		} // if conditional
		else
		{

			// Rows before the last take their host range and broadcast from the next subnet. The
			// last row works them out from its own subnet and the mask.
			for (i = 0; i < (numberOfSubnetsInt - 1); i++)
			{
				object[i][0] = new String( subnets[i] );
				object[i][1] = mask;
				object[i][2] = hostsPerSubnet;
				object[i][3] = IpUtils.getLongToIp( IpUtils.getIpToLong( subnets[i] ) + 1 ) + "-" + IpUtils.getLongToIp( IpUtils.getIpToLong( subnets[i + 1] ) - 2 );
				object[i][4] = IpUtils.getLongToIp( IpUtils.getIpToLong( subnets[i + 1] ) - 1 );

			} // for loop

			// This is the last subnet and has no next subnet to derive the broadcast address from
			object[i][0] = new String( subnets[i] );

			object[i][1] = mask;
			object[i][2] = hostsPerSubnet;

			object[i][3] = IpUtils.getLongToIp( IpUtils.getIpToLong( subnets[i] ) + 1 ) + "-" + IpUtils.getLongToIp(
				(~(IpUtils.getIpToLong( mask )) | IpUtils.getIpToLong( subnets[i] )) - 1 );

			object[i][4] = IpUtils.getLongToIp( (~(IpUtils.getIpToLong( mask )) | IpUtils.getIpToLong( subnets[i] )) );

		} // else

		return object;

	} // buildCIDRSubnetList

	/**
	 * Calculates one cell (row and column) of the CIDR subnet list for the object table.
	 */
	public static String buildCIDRSubnetList2 ( String ipAddress, String topSubnetMask, String subnetMask, String maskBits, String hostBits, 
												String numberOfSubnets, String hostsPerSubnet, boolean top, int row, int col) {

		int numberOfSubnetsInt;
		String result = null;

		try {

			numberOfSubnetsInt = Integer.parseInt( numberOfSubnets );
			if ( numberOfSubnetsInt > limitResults_i )
				numberOfSubnetsInt = limitResults_i;

		} catch (NumberFormatException e) {

			// Same fallback as buildCIDRSubnetList, but one cell per call. Any col outside 0..4
			// returns null.
			switch (col)
			{

				case 0:
					result = new String( ipAddress );
					break;
				case 1:
					result = new String( "255.255.255.255" );
					break;
				case 2:
					result = new String( "1" );
					break;
				case 3:
					result = new String( ipAddress + "-" + ipAddress );
					break;
				case 4:
					result = new String( ipAddress );
					break;

			} // switch

			return result;

		}

		// Get this subnet and the next one
		String subnets = getCIDRSubnets2( ipAddress, topSubnetMask, subnetMask, maskBits, hostsPerSubnet, hostBits, 
				numberOfSubnets, top, row );
		String subnetsPlusOne = getCIDRSubnets2( ipAddress, topSubnetMask, subnetMask, maskBits, hostsPerSubnet, 
				hostBits, numberOfSubnets, top, row+1 );

		int i = row;

		String mask = new String( subnetMask );

		// Build the list
		if ( top )
			numberOfSubnetsInt = -1;
		
		// Reached with top set, or with a parsed count of -1.
		if ( (numberOfSubnetsInt == -1))
		{

			// Super class
			switch (col)
			{
			
				case 0:
					result = new String( IpUtils.getLongToIp( IpUtils.getIpToLong( mask ) & IpUtils.getIpToLong( ipAddress ) ) );
					break;
				case 1:
					result = new String( mask );
					break;
				case 2:
					result = new String( hostsPerSubnet );
					break;
				case 3:
					if(Integer.parseInt( maskBits ) != 31)
					{
						result = IpUtils.getLongToIp( IpUtils.getIpToLong( IpUtils.getLongToIp( IpUtils.getIpToLong( mask ) & IpUtils.getIpToLong( ipAddress ) ) ) + 1 ) + "-" +
								IpUtils.getLongToIp( (~(IpUtils.getIpToLong( mask )) | IpUtils.getIpToLong( ipAddress )) - 1 );
					}
					else
					{
						result = IpUtils.getLongToIp( IpUtils.getIpToLong( IpUtils.getLongToIp( IpUtils.getIpToLong( mask ) & IpUtils.getIpToLong( ipAddress )) ) ) + "-" +
							IpUtils.getLongToIp( ~(IpUtils.getIpToLong( mask )) | IpUtils.getIpToLong( ipAddress ) );
					}
					break;
				case 4:
					result = new String( IpUtils.getLongToIp( (~(IpUtils.getIpToLong( mask )) | IpUtils.getIpToLong( ipAddress )) ) );
					break;

			} // switch
	
		} // if conditional
		else
		{

			// Full subnets
			if(i < (numberOfSubnetsInt - 1))
			{

				switch(col)
				{

					case 0:
						result = new String( subnets );
						break;
					case 1:
						result = new String( mask );
						break;
					case 2:
						result = new String( hostsPerSubnet );
						break;
					case 3:
						result = new String( IpUtils.getLongToIp( IpUtils.getIpToLong( subnets ) + 1 ) + "-" +
								IpUtils.getLongToIp( IpUtils.getIpToLong( subnetsPlusOne ) - 2 ) );
						break;
					case 4:
						result = new String( IpUtils.getLongToIp( IpUtils.getIpToLong( subnetsPlusOne ) -1 ) );
						break;

				} // switch
				
			} // if conditional
			// Last subnets
			else
			{

				switch(col)
				{

					case 0:
						result = new String( subnets );
						break;
					case 1:
						result = new String( mask );
						break;
					case 2:
						result = new String( hostsPerSubnet );
						break;
					case 3:
						result = new String( IpUtils.getLongToIp( IpUtils.getIpToLong( subnets ) + 1 ) + "-" + 
								IpUtils.getLongToIp( (~(IpUtils.getIpToLong( mask )) | IpUtils.getIpToLong( subnets )) - 1 ) );
						break;

					case 4:
						result = new String( IpUtils.getLongToIp( (~(IpUtils.getIpToLong( mask )) | IpUtils.getIpToLong( subnets )) ) );
						break; // case col 4

					} // switch
	
			} // else
			
		} // else

		return result;

	} // buildCIDRSubnetList2

	/**
	 * Populate a table for the subnet mask fields.
	 * 
	 * @param ip
	 * @param index
	 * @return
	 */
	public static String[] getSubnetAddressMask ( String ip, int index ) {

		int i = 0;
		int k = 0;

		String results[] = null;

		results = new String[17];

		for (i = 0; i < 8; i++)
		{
			results[k++] = new String( "255.255." + bitList[i] + ".0" );
		} // for loop

		for (i = 0; i <= 8; i++)
		{
			results[k++] = new String( "255.255.255." + bitList[i] );
		} // for loop

		return results;

	} // getSubnetAddressMask

	/**
	 * Calculates a subnet list from an ip address and subnet mask.
	 */
	public static String[] getSubnetAddressList ( String ipAddress, String mask ) {

		long first_subnet = 0;
		String[] results = null;

		long numberOfSubnets = 0;

		numberOfSubnets = (~(IpUtils.getIpToLong( mask ))+1);

		first_subnet = IpUtils.getIpToLong( mask ) & IpUtils.getIpToLong( ipAddress );

		results = new String[(int) numberOfSubnets];

		results[0] = new String( "" + IpUtils.getLongToIp( first_subnet ) );

		// Consecutive addresses from the block's first address. The list is not capped by
		// limitResults_i.
		for (int i = 1; i < numberOfSubnets; i++)
		{
			results[i] = new String( "" + IpUtils.getLongToIp( (first_subnet + i) ) );
		} // for loop

		return results;

	} // getSubnetAddressList

	/**
	 * Builds the Subnet address list for the object table.
	 */
	public static Object[][] buildSubnetAddressList ( String ipAddress, String mask ) {

		Object[][] object = null;

		long numberOfSubnets = 0;

		int i = 0;
		String[] subnet = null;

		numberOfSubnets = (~(IpUtils.getIpToLong( mask ))+1);

		// Only the table is capped. getSubnetAddressList below still returns the whole block, and
		// only the first rows are copied.
		if ( numberOfSubnets > limitResults_i )
			numberOfSubnets = limitResults_i;

		object = new Object[(int) numberOfSubnets][3];

		// Get the subnet list
		subnet = IpUtils.getSubnetAddressList( ipAddress, mask );

		// Make the list
		for (i = 0; i < numberOfSubnets; i++)
		{
			object[i][0] = subnet[i];
			object[i][1] = new String( mask );
			object[i][2] = new String( "" );

		} // for loop

		// Label the first entry as the subnet address and the last as the broadcast address
		object[0][2] = new String( "Subnet Address" );
		// With the table capped, the last row shown is not the block's last address.
		object[(int) numberOfSubnets - 1][2] = new String( "Broadcast Address" );

		return object;

	} // buildSubnetAddressList
} // IpUtils
