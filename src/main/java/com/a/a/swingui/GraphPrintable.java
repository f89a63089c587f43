package com.a.a.swingui;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

/**
 * Prints one grid cell of the image per page, scaled by the dialog's scale, with the dialog's
 * overlay and guides.
 */
final class GraphPrintable implements Printable {

	private BufferedImage image = null;
	private PageFormat pageFormat = null;
	private int columns = 1;
	private int rows = 1;
	private int cellWidth = 1;
	private int cellHeight = 1;
	private ExportDialog graph = null;

	public GraphPrintable(ExportDialog graph, BufferedImage image, int columns, int rows,
			int cellWidth, int cellHeight) {
		this.graph = graph;
		this.image = image;
		this.columns = columns;
		this.rows = rows;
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
		// Page index maps row by row onto the grid: with 3 columns, page 7 gives 7 % 3 = 1 and 7 /
		// 3 = 2.
		int col = page % graph.columns;
		int row = page / graph.columns;

		// The tile size is stored on the dialog, and reset to a full cell for each page.
		graph.tileWidth = cellWidth;
		graph.tileHeight = cellHeight;

		// A tile past the image edge takes only the remaining pixels: width 250, cell 100, offset
		// 200 gives 50.
		if (row * cellWidth + cellWidth > gWidth) {
			graph.tileWidth = gWidth - row * cellWidth;
		}
		if (col * cellHeight + cellHeight > gHeight) {
			graph.tileHeight = gHeight - col * cellHeight;
		}

		// The page image is the tile enlarged, so each side is tile size times scale.
		BufferedImage pageImage = new BufferedImage(graph.tileWidth * graph.scale, graph.tileHeight
				* graph.scale, BufferedImage.TYPE_INT_RGB);

		Graphics2D g2d = (Graphics2D) pageImage.getGraphics();

		g2d.setStroke(new BasicStroke((float) 0.05, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER));
		g2d.drawImage(image.getSubimage(row * cellWidth, col * cellHeight, graph.tileWidth,
				graph.tileHeight), 0, 0, graph.tileWidth * graph.scale, graph.tileHeight * graph.scale, graph);

		graph.drawOverlay(g2d, row * cellWidth, col * cellHeight);

		g2d.dispose();

		g.drawImage(pageImage, graph.originX * graph.scale, graph.originY * graph.scale, graph);
		if (page % graph.columns == 0) {
			graph.drawHorizontalGuides(g, page / graph.columns*cellWidth, pageImage.getWidth()/graph.scale, 0, 0);
		}
		if (page / graph.columns == 0) {
			graph.drawVerticalGuides(g, page % graph.columns*cellHeight, pageImage.getHeight()/graph.scale, 0);
		}
		
		g.dispose();
		// The Book's page count limits which page indexes are asked for.
		return Printable.PAGE_EXISTS;
	}
}
