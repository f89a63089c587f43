/*
 * Paints the graph preview as a white background plus either the image inside a light-grey frame,
 * shifted up and left by the scroll offsets, or a blue notice when no image exists.
 */
package com.a.a.swingui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * Canvas displaying the preview of the graph.
 *
 */
final class ImagePanel2 extends JPanel {

	BufferedImage image = null;
	
	private int offsetX, offsetY;
	final ImageToGraphDialog owner;

	ImagePanel2(ImageToGraphDialog owner) {
		this.owner = owner;
	}

	/**
	 * Paints the preview image.
	 *
	 * @param g  Graphics object.
	 */
	public final void paint(Graphics g) {

		g.setColor(Color.white);
		g.fillRect(0, 0, getWidth(), getHeight());

		if (image != null) {

			g.setColor(Color.lightGray);
			g.drawRect(
				-offsetX+10,
				-offsetY+10, 
				image.getWidth()+1,
				image.getHeight()+1);
			// The image is drawn at 11 so the frame drawn at 10 sits one pixel outside it; with
			// offsetX 50, the image's x is -39.
			g.drawImage(image, -offsetX+11, -offsetY + 11, null);

		} else {
			g.setColor(Color.blue);
			g.drawString("Graph Size Not Specified", 10, 50);
		}
	}

	public final void setOffset(int offsetX, int offsetY) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		repaint();
	}

}
