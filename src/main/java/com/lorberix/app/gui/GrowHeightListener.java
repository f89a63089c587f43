/*
 * Adds one pixel row to the bottom of the canvas image, keeping the old pixels at the top left and
 * filling the new row white.
 */
package com.lorberix.app.gui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

final class GrowHeightListener implements ActionListener
{
	private WeaveEditorFrame frame;
	GrowHeightListener(WeaveEditorFrame frame)
	{
		super();
		this.frame = frame;
	}
	public final void actionPerformed(ActionEvent e)
	{
		PixelCanvas canvas = frame.canvas;
		BufferedImage oldImage = canvas.image;
		canvas.image = null;
		canvas.image = new BufferedImage(oldImage.getWidth(),
			oldImage.getHeight() +1,
			BufferedImage.TYPE_INT_RGB);
		Graphics g = canvas.image.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, canvas.image.getWidth(), canvas.image.getHeight());
		g.drawImage(oldImage, 0, 0, canvas);
		// tileHeight counts screen pixels, so one more image row adds one cellSize and the cells
		// stay square.
		canvas.tileHeight += canvas.cellSize;
		canvas.repaint();
	}
}
