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
		g.drawRect(-model.scrollX + 10, -model.scrollY + 10, model.columns * model.cellSize, model.rows * model.cellSize);

		g.setColor(Color.lightGray);
		// Two pixels larger than the selection, so the image drawn one pixel further in at +11
		// sits inside this outline.
		g.drawRect(-model.scrollX + (model.selectedX * model.cellSize) + 10, -model.scrollY + (model.selectedY * model.cellSize) + 10,
				(model.selectedWidth * model.cellSize) + 2, (model.selectedHeight * model.cellSize) + 2);

		g.drawImage(model.image, -model.scrollX + (model.selectedX * model.cellSize) + 11, -model.scrollY + (model.selectedY * model.cellSize) + 11, model.imageWidth
				* model.cellSize, model.imageHeight * model.cellSize, this);

		// The row highlight applies only when the selected index is in the first tile column. For
		// example, with tileColumns 3, index 3 is row 1, column 0.
		if ((model.selectionBox.getSelectedIndex() % model.tileColumns) == 0) {
			model.drawRowHighlight(g, (model.selectionBox.getSelectedIndex() / model.tileColumns) * model.selectedWidth, model.imageWidth, -model.scrollX + 11, -model.scrollY + 11);
		}
		// The column highlight applies only when the selected index is in the first tile row, that
		// is, when the index is below tileColumns.
		if ((model.selectionBox.getSelectedIndex() / model.tileColumns) == 0) {
			model.drawColumnHighlight(g, (model.selectionBox.getSelectedIndex() % model.tileColumns) * model.selectedHeight, model.imageHeight, -model.scrollY + 11);
		}
	}
}
