/*
 * Calls the Printable method of PrintUtilities directly with the graphics of in-memory images and
 * a default PageFormat. Page counts and drawn pixels can then be checked without a print dialog or
 * a printer.
 */
package evbeTix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JPanel;
import javax.swing.JTable;

import org.junit.Test;

/**
 * The pages PrintUtilities draws, without a printer
 */
public class PrintUtilitiesTest
{

	private PageFormat page = new PageFormat();

	@Test
	public void panelPrintsOnOnePageOnly() throws Exception
	{
		JPanel panel = new JPanel();
		panel.setBackground(java.awt.Color.BLACK);
		// The panel is wider than the image, so it is scaled down; its black background makes a
		// pixel inside the drawn area read 0.
		panel.setSize(809, 312);
		PrintUtilities printer = new PrintUtilities(panel, null);
		BufferedImage image = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
		assertEquals(Printable.PAGE_EXISTS, printer.print(image.createGraphics(), page, 0));
		assertEquals(0, image.getRGB(100, 100) & 0xFFFFFF);
		// A panel only ever has page 0.
		assertEquals(Printable.NO_SUCH_PAGE, printer.print(image.createGraphics(), page, 1));
	}

	@Test
	public void tablePrintsAsManyPagesAsItsRowsNeed() throws Exception
	{
		// rowsPerPage grows until one more row needs a second page. Three full pages then take
		// exactly 3 pages, and one extra row forces a fourth.
		int rowsPerPage = 1;
		while (pages(rowsPerPage + 1) == 1)
		{
			rowsPerPage++;
		}
		assertTrue(rowsPerPage > 20);
		assertEquals(3, pages(3 * rowsPerPage));
		assertEquals(4, pages(3 * rowsPerPage + 1));
	}

	private int pages(int rows) throws Exception
	{
		JTable table = new JTable(rows, 5);
		// The table is never shown, so it and its header are sized by hand; otherwise the widths
		// and heights that print divides by would be zero.
		table.setSize(table.getPreferredSize());
		table.getTableHeader().setSize(table.getTableHeader().getPreferredSize());
		table.doLayout();
		PrintUtilities printer = new PrintUtilities(table.getTableHeader(), table);
		int pageIndex = 0;
		// Each page is drawn into a new image, and the count stops at the first NO_SUCH_PAGE.
		while (printer.print((Graphics2D) new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB).getGraphics(), page, pageIndex) == Printable.PAGE_EXISTS)
		{
			pageIndex++;
		}
		return pageIndex;
	}
}
