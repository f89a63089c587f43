/*
 * Adds one pixel column to the right of the canvas image, keeping the old pixels at the top left
 * and filling the new column white.
 */
package com.lorberix.app.gui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

final class GrowWidthListener implements ActionListener
{
	private WeaveEditorFrame frame;
	GrowWidthListener(WeaveEditorFrame frame)
	{
		super();
		this.frame = frame;
	}
	public final void actionPerformed(ActionEvent e)
	{
		PixelCanvas canvas = frame.canvas;
		BufferedImage oldImage = canvas.image;
		canvas.image = null;
		canvas.image = new BufferedImage(oldImage.getWidth() + 1,
			oldImage.getHeight(),
			BufferedImage.TYPE_INT_RGB);
		Graphics g = canvas.image.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, canvas.image.getWidth(), canvas.image.getHeight());
		g.drawImage(oldImage, 0, 0, canvas);
		// tileWidth counts screen pixels, so one more image column adds one cellSize and the cells
		// stay square.
		canvas.tileWidth += canvas.cellSize;
		canvas.repaint();
	}
}
