package com.a.a.swingui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * Canvas of the CopyGraphDialog: the source graph at the dialog's zoom with its grid, and the
 * rectangle dragged over it.
 *
 * @see SelectionPressListener
 * @see SelectionDragListener
 */
final class ImagePanel extends JPanel {

	CopyGraphDialog dialog;
	/**
	 * What a drag does: 4 drags a new rectangle.
	 */
	int mode = 4;

	ImagePanel(CopyGraphDialog dialog) {
		this.dialog = dialog;
		setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
		addMouseListener(new SelectionPressListener(this));
		addMouseMotionListener(new SelectionDragListener(this));
	}

	/**
	 * Paints the visible part of the source, one zoom-sized square per cell, the grid over it and
	 * the selection once one has been dragged.
	 *
	 * @param g Graphics object.
	 */
	public final void paint(Graphics g) {
		int zoom = dialog.zoom;

		g.setColor(Color.white);
		g.fillRect(0, 0, getWidth(), getHeight());
		// Cell (offsetX, offsetY) lands at the panel origin.
		g.drawImage(dialog.sourceImage, -dialog.offsetX * zoom, -dialog.offsetY * zoom,
				dialog.sourceImage.getWidth() * zoom, dialog.sourceImage.getHeight() * zoom, this);

		// Grid lines end at the image's right or bottom edge or at the panel edge, whichever is
		// nearer.
		int lineEndX = (dialog.sourceImage.getWidth() - dialog.offsetX) * zoom;
		int lineEndY = (dialog.sourceImage.getHeight() - dialog.offsetY) * zoom;
		if (lineEndX > getWidth())
			lineEndX = getWidth();
		if (lineEndY > getHeight())
			lineEndY = getHeight();

		// Every tenth line uses the major colour, every fifth the mid colour. With offsetX 0 and
		// zoom 4, the line at x 40 ends cell 10 and takes the major colour.
		int cell = dialog.offsetX;
		for (int x = zoom; x <= lineEndX; x += zoom) {
			g.setColor(lineColor(++cell));
			g.drawLine(x, 0, x, lineEndY);
		}
		cell = dialog.offsetY;
		for (int y = zoom; y <= lineEndY; y += zoom) {
			g.setColor(lineColor(++cell));
			g.drawLine(0, y, lineEndX, y);
		}

		if (dialog.selecting) {
			// Bounds are inclusive, so X0 2 and X1 5 outline four cells. XOR keeps the dashed
			// outline visible over any colour.
			Graphics2D g2 = (Graphics2D) g;
			g2.setXORMode(Color.white);
			g2.setStroke(new BasicStroke(2.0F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0F,
					new float[] { 2.5F }, 10.0F));
			g2.setColor(Color.black);
			g2.drawRect((dialog.selectX0 - dialog.offsetX) * zoom, (dialog.selectY0 - dialog.offsetY) * zoom,
					(dialog.selectX1 - dialog.selectX0 + 1) * zoom, (dialog.selectY1 - dialog.selectY0 + 1) * zoom);
		}
	}

	/**
	 * Shows the rectangle as the drag has just left it; the paint that follows outlines it.
	 */
	final void drawSelection() {
		repaint();
	}

	/** The colour of the grid line that ends the given cell. */
	private Color lineColor(int cell) {
		if (cell % 10 == 0)
			return dialog.majorColor;
		if (cell % 10 == 5)
			return dialog.midColor;
		return dialog.minorColor;
	}
}
