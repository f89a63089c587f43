/*
 * Prints one page of a large image that is split into a grid of cells, with one printed page per
 * cell. PrintAction builds a Book holding pagesDown times pagesAcross pages. For each page index,
 * print finds the page's row and column, clips the last row and column to the image edge, scales
 * the tile and draws the dialog's overlay on it. It then draws alignment guides on the pages of
 * the first row and first column. The tile size is written into the shared tileWidth and
 * tileHeight fields of the dialog.
 */
package com.a.a.swingui;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

final class GraphPrintable implements Printable {

	private BufferedImage image = null;
	private PageFormat pageFormat = null;
	private int pagesDown = 1;
	private int pagesAcross = 1;
	private int cellWidth = 1;
	private int cellHeight = 1;
	private ExportDialog dialog = null;

	public GraphPrintable(ExportDialog dialog, BufferedImage image, int pagesDown, int pagesAcross,
			int cellWidth, int cellHeight) {
		this.dialog = dialog;
		this.image = image;
		this.pagesDown = pagesDown;
		this.pagesAcross = pagesAcross;
		this.cellWidth = cellWidth;
		this.cellHeight = cellHeight;
	}

	/**
	 *  Called when the printable page is painted.
	 */
	public int print(Graphics g, PageFormat format, int page) {
		pageFormat = format;

		int gWidth = image.getWidth();
		int gHeight = image.getHeight();
		// Page index maps column by column onto the grid: with 3 pages down, page 7 gives 7 % 3 = 1
		// and 7 / 3 = 2.
		int pageRow = page % dialog.pagesDown;
		int pageColumn = page / dialog.pagesDown;

		// The full cell size is the default, and it is reduced below only for the last column or
		// row.
		dialog.tileWidth = cellWidth;
		dialog.tileHeight = cellHeight;

		// The last column may be narrower than a cell: with gWidth 500 and cellWidth 200, column 2
		// needs 600 > 500, so tileWidth becomes 500 - 400 = 100.
		if (pageColumn * cellWidth + cellWidth > gWidth) {
			dialog.tileWidth = gWidth - pageColumn * cellWidth;
		}
		if (pageRow * cellHeight + cellHeight > gHeight) {
			dialog.tileHeight = gHeight - pageRow * cellHeight;
		}

		// The page buffer is the clipped tile enlarged by the dialog's integer scale factor.
		BufferedImage pageImage = new BufferedImage(dialog.tileWidth * dialog.scale, dialog.tileHeight
				* dialog.scale, BufferedImage.TYPE_INT_RGB);

		Graphics2D g2d = (Graphics2D) pageImage.getGraphics();

		g2d.setStroke(new BasicStroke((float) 0.05, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER));
		g2d.drawImage(image.getSubimage(pageColumn * cellWidth, pageRow * cellHeight, dialog.tileWidth,
				dialog.tileHeight), 0, 0, dialog.tileWidth * dialog.scale, dialog.tileHeight * dialog.scale, dialog);

		// The overlay is told the tile's top-left image coordinate, so it can draw only what falls
		// on this page.
		dialog.drawOverlay(g2d, pageColumn * cellWidth, pageRow * cellHeight);

		g2d.dispose();

		// The tile is placed at the dialog's origin, which is also multiplied by the scale.
		g.drawImage(pageImage, dialog.originX * dialog.scale, dialog.originY * dialog.scale, dialog);
		// Only pages in the first row (pageRow 0) get horizontal guides, offset by this page's
		// column start in image pixels.
		if (page % dialog.pagesDown == 0) {
			dialog.drawHorizontalGuides(g, page / dialog.pagesDown*cellWidth, pageImage.getWidth()/dialog.scale, 0, 0);
		}
		// Only pages in the first column (pageColumn 0) get vertical guides, offset by this page's
		// row start.
		if (page / dialog.pagesDown == 0) {
			dialog.drawVerticalGuides(g, page % dialog.pagesDown*cellHeight, pageImage.getHeight()/dialog.scale, 0);
		}
		
		g.dispose();
		// The method never returns NO_SUCH_PAGE, so the page count comes only from the Book that
		// PrintAction builds.
		return Printable.PAGE_EXISTS;
	}
}
