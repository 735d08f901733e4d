package largeTable;

import ipUtils.IpUtils;

import javax.swing.table.AbstractTableModel;

/**
 * Table model for the classful subnet list
 * 
 * Each cell is calculated when the table asks for it,
 * so the whole list is not held in memory for large subnet counts
 */
public class ClassfulLargeTableModel extends AbstractTableModel
{

	private static final long serialVersionUID = 1L;

	/**
	 * CidrLargeTableModel shares these names, so both models give the same five columns in this
	 * order.
	 */
	static final String[] columnNames =
		{
			"Subnet",
			"Mask",
			"Subnet Size",
			"Host Range",
			"Broadcast" };

	private String ipAddress;

	private String subnetMask;

	private String maskBits;

	private String hostBits;

	private String numberOfSubnets;

	private String hostsPerSubnet;

	private int rowCount;

	public ClassfulLargeTableModel(String ipAddress, String subnetMask, String maskBits, String hostBits, String numberOfSubnets, String hostsPerSubnet)
	{
		this.ipAddress = ipAddress;
		this.subnetMask = subnetMask;
		this.maskBits = maskBits;
		this.hostBits = hostBits;
		this.numberOfSubnets = numberOfSubnets;
		this.hostsPerSubnet = hostsPerSubnet;
		// Parsed once here, so that getRowCount does not parse the text again.
		rowCount = rowCount(numberOfSubnets);
	}

	/**
	 * The number of subnets, at most the results limit of IpUtils, and one row when it is not a number
	 */
	static int rowCount(String numberOfSubnets)
	{
		try
		{
			// parseInt throws for any value above Integer.MAX_VALUE, such as "2147483648", and for
			// text that is not a number.
			return Math.min(Integer.parseInt(numberOfSubnets), IpUtils.limitResults_i);
		}
		catch (NumberFormatException e)
		{
			return 1;
		}
	}

	public int getRowCount()
	{
		return rowCount;
	}

	public int getColumnCount()
	{
		return columnNames.length;
	}

	public String getColumnName(int col)
	{
		return columnNames[col];
	}

	public Object getValueAt(int row, int col)
	{
		// Computed only when the table asks for it, so rows outside the view cost nothing.
		return IpUtils.buildClassfulSubnetList2(ipAddress, subnetMask, maskBits, hostBits, numberOfSubnets, hostsPerSubnet, row, col);
	}
}
