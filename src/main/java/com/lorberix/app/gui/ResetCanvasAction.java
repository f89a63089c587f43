package com.lorberix.app.gui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

final class ResetCanvasAction implements ActionListener
{
	ResetCanvasAction(WeaveEditorFrame owner)
	{
		this.owner = owner;
	}

	//------------------------------------------------------------------
	
	private WeaveEditorFrame owner;

	//------------------------------------------------------------------
	
	/**
	 * Initialize the edited pattern.
	 */
	public final void actionPerformed(ActionEvent ae)
	{
		// Reset canvas
		PixelCanvas canvas = owner.canvas;
		// The new pattern is a 2x2 white image with cells of the current zoom.
		canvas.image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
		canvas.tileWidth = 2 * owner.zoom;
		canvas.tileHeight = 2 * owner.zoom;
		// The graphics context is disposed right after the fill to release it.
		Graphics g = canvas.image.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 2, 2);
		g.dispose();
		
		// Display
		canvas.repaint();
	}
}
