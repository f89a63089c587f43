package com.a.a.swingui;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Draws a preview of the ExportDialog grid. Everything is shifted by scrollX and scrollY and inset
 * by a 10-pixel margin.
 */
final class PreviewPanel extends JPanel {

	private ExportDialog model;

	PreviewPanel(ExportDialog model) {
		super();
		this.model = model;
	}
	public final void paint(Graphics g) {

		g.setColor(Color.white);
		g.fillRect(0, 0, this.getWidth(), this.getHeight());

		g.setColor(Color.black);
		g.drawRect(-model.horizontalOffset + 10, -model.verticalOffset + 10, model.paperWidth * model.scale, model.paperHeight * model.scale);

		g.setColor(Color.lightGray);
		// Two pixels larger than a full page of cells, so the image drawn one pixel further in at +11
		// sits inside this outline.
		g.drawRect(-model.horizontalOffset + (model.originX * model.scale) + 10, -model.verticalOffset + (model.originY * model.scale) + 10,
				(model.cellWidth * model.scale) + 2, (model.cellHeight * model.scale) + 2);

		g.drawImage(model.previewImage, -model.horizontalOffset + (model.originX * model.scale) + 11, -model.verticalOffset + (model.originY * model.scale) + 11, model.tileWidth
				* model.scale, model.tileHeight * model.scale, this);

		// The column numbers are drawn only for a page at the top of its page column. For example,
		// with pagesDown 3, index 3 is the top page of page column 1.
		if ((model.pageList.getSelectedIndex() % model.pagesDown) == 0) {
			model.drawHorizontalGuides(g, (model.pageList.getSelectedIndex() / model.pagesDown) * model.cellWidth, model.tileWidth, -model.horizontalOffset + 11, -model.verticalOffset + 11);
		}
		// The row numbers are drawn only for a page in the first page column, that is, when the
		// index is below pagesDown.
		if ((model.pageList.getSelectedIndex() / model.pagesDown) == 0) {
			model.drawVerticalGuides(g, (model.pageList.getSelectedIndex() % model.pagesDown) * model.cellHeight, model.tileHeight, -model.verticalOffset + 11);
		}
	}
}
