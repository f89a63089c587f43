package com.a.a.swingui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * Canvas drawing the preview image, which can be dragged with the mouse.
 *
 */
final class PreviewCanvas extends JPanel {

	private BufferedImage image = null;
	private int imageX, imageY;

	private int canvasWidth, canvasHeight;
	private PreviewDialog dialog;

	/**
	 * These fields are written by the drag listeners and read in paint.
	 */
	int mouseX, mouseY;
	int lastX, lastY;

	/**
	 * Constructs a canvas object for the preview.
	 *
	 * @param dialog  Preview dialog holding this canvas.
	 * @param image Image to be drawn.
	 */
	public PreviewCanvas(PreviewDialog dialog, BufferedImage image) {
		this.dialog = dialog;
		this.image = image;
		canvasWidth = image.getWidth() + 10;
		canvasHeight = image.getHeight() + 10;

		mouseX = mouseY = lastX = lastY = imageX = imageY = 0;

		setSize(600, 400);
		setCursor(new Cursor(Cursor.MOVE_CURSOR));

		addMouseListener(new DragStartListener(this));
		addMouseMotionListener(new DragMotionListener(this));

	}

	/**
	 * Paints the image, centred if it fits, otherwise moved by the drag.
	 *
	 * @param g Graphics object.
	 */
	public final void paint(Graphics g) {

		g.setColor(Color.white);
		g.fillRect(0, 0, getWidth(), getHeight());

		if (image != null) {

			// An axis is centred only when the image is smaller than the canvas on that axis. An
			// exact fit (0) falls into drag mode. Canvas 600 wide with image 400 gives x = 100;
			// with image 800, x = -100, so the drag delta is used instead.
			int x = (getWidth() - image.getWidth()) / 2;
			int y = (getHeight() - image.getHeight()) / 2;

			imageX = x > 0 ? x : imageX + mouseX - lastX;
			imageY = y > 0 ? y : imageY + mouseY - lastY;

			// The mouse position is stored as the new reference, so each paint applies only the
			// motion since the last paint, and a repaint without dragging moves nothing.
			lastX = mouseX;
			lastY = mouseY;

			g.setColor(Color.blue);
			g.drawRect(imageX -1, imageY-1, image.getWidth()+1, image.getHeight()+1);
			g.drawImage(image, imageX, imageY, this);

		}
	}

	/**
	 * Computes the size wanted for the preview: a fixed area plus the button bar.
	 *
	 * @return                 Size wanted for the preview.
	 */
	public final Dimension desiredSize() {
			// The size is fixed at 610 by 420 plus the button bar height, whatever the image size.
			return new Dimension(610, 420 + dialog.buttonBar.getHeight());
	}

}
