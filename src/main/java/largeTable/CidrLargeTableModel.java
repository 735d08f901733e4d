package largeTable;

import ipUtils.IpUtils;

import javax.swing.table.AbstractTableModel;

/**
 * Table model for the CIDR address block (top) or the list of its subnets
 * 
 * Each cell is calculated when the table asks for it,
 * so the whole list is not held in memory for large subnet counts
 */
public class CidrLargeTableModel extends AbstractTableModel
{

	private static final long serialVersionUID = 1L;

	private String ipAddress;

	private String topSubnetMask;

	private String subnetMask;

	private String maskBits;

	private String hostBits;

	private String numberOfSubnets;

	private String hostsPerSubnet;

	/**
	 * Selects between two forms: true gives one row for the block itself, false gives the list of
	 * its subnets.
	 */
	private boolean top;

	private int rowCount;

	public CidrLargeTableModel(String ipAddress, String topSubnetMask, String subnetMask, String maskBits, String hostBits, String numberOfSubnets, String hostsPerSubnet, boolean top)
	{
		this.ipAddress = ipAddress;
		this.topSubnetMask = topSubnetMask;
		this.subnetMask = subnetMask;
		this.maskBits = maskBits;
		this.hostBits = hostBits;
		this.numberOfSubnets = numberOfSubnets;
		this.hostsPerSubnet = hostsPerSubnet;
		this.top = top;
		// The subnet list is capped and parsed in the same way as the classful model. Text that is
		// not a number gives 1 row.
		rowCount = top ? 1 : ClassfulLargeTableModel.rowCount(numberOfSubnets);
	}

	public int getRowCount()
	{
		return rowCount;
	}

	public int getColumnCount()
	{
		return ClassfulLargeTableModel.columnNames.length;
	}

	public String getColumnName(int col)
	{
		return ClassfulLargeTableModel.columnNames[col];
	}

	public Object getValueAt(int row, int col)
	{
		// Each cell is recalculated on every call, including every repaint. Nothing is cached.
		return IpUtils.buildCIDRSubnetList2(ipAddress, topSubnetMask, subnetMask, maskBits, hostBits, numberOfSubnets, hostsPerSubnet, top, row, col);
	}
}
