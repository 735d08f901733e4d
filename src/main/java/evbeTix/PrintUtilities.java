package evbeTix;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JTable;

/**
 * Prints a panel as it is drawn on screen, on one page,
 * or a table under its column header, over as many pages as its rows need
 */
public class PrintUtilities implements Printable
{

	private Component componentToBePrinted;

	private JTable tableToBePrinted;

	public static void printComponent(Component c)
	{
		new PrintUtilities(c, null).print();
	}

	/**
	 * Prints the rows of table under the column header of headerTable
	 */
	public static void printComponent(JTable table, JTable headerTable)
	{
		// The header of headerTable goes on top of each page and the rows of table go below it, so
		// the two tables should have matching columns.
		new PrintUtilities(headerTable.getTableHeader(), table).print();
	}

	PrintUtilities(Component componentToBePrinted, JTable tableToBePrinted)
	{
		this.componentToBePrinted = componentToBePrinted;
		this.tableToBePrinted = tableToBePrinted;
	}

	public void print()
	{
		PrinterJob printJob = PrinterJob.getPrinterJob();
		printJob.setPrintable(this);
		if (printJob.printDialog())
		{
			try
			{
				printJob.print();
			}
			catch (PrinterException pe)
			{
				System.err.println("Error printing: " + pe);
			}
		}
	}

	public int print(Graphics g, PageFormat pageFormat, int pageIndex)
	{
		Graphics2D g2d = (Graphics2D) g;
		// Moves the origin to the printable area so that nothing is drawn into the page margins.
		g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());

		// Scale down to fit the page width, and for a panel the page height too
		double scale = Math.min(1.0, pageFormat.getImageableWidth() / componentToBePrinted.getWidth());
		if (tableToBePrinted == null)
		{
			// A panel always fits on a single page, so any page after the first does not exist.
			if (pageIndex > 0)
			{
				return NO_SUCH_PAGE;
			}
			// The scale is never above 1.0, so a small panel prints at its own size and is never
			// enlarged.
			scale = Math.min(scale, pageFormat.getImageableHeight() / componentToBePrinted.getHeight());
			g2d.scale(scale, scale);
			componentToBePrinted.printAll(g2d);
			return PAGE_EXISTS;
		}

		// Each page shows the column header, then as many rows as fit under it
		int headerHeight = componentToBePrinted.getHeight();
		int rowHeight = tableToBePrinted.getRowHeight();
		// This is the page height in unscaled table units, minus the header, divided by the row
		// height. For example, (648 - 20) / 16 gives 39 rows. It is at least 1, so every page
		// moves forward through the rows.
		int rowsPerPage = Math.max(1, (int) ((pageFormat.getImageableHeight() / scale - headerHeight) / rowHeight));
		int firstRow = pageIndex * rowsPerPage;
		// Page 0 always exists, even for an empty table, so the header is still printed.
		if (pageIndex > 0 && firstRow >= tableToBePrinted.getRowCount())
		{
			return NO_SUCH_PAGE;
		}
		g2d.scale(scale, scale);
		componentToBePrinted.printAll(g2d);
		// Shifts the table up so that firstRow sits just under the header. The clip then drops the
		// rows that belong to other pages.
		g2d.translate(0, headerHeight - firstRow * rowHeight);
		g2d.clipRect(0, firstRow * rowHeight, tableToBePrinted.getWidth(), rowsPerPage * rowHeight);
		tableToBePrinted.printAll(g2d);
		return PAGE_EXISTS;
	}
}
