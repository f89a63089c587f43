package com.lorberix.app.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cyclic shift: pixel (x, y) moves to ((x + 1) mod w, (y + 1) mod h), so nothing is lost.
 */
final class ShiftDownAction2 implements ActionListener
{
	ShiftDownAction2(WeaveEditorFrame owner)
	{
		this.owner = owner;
	}

	//------------------------------------------------------------------
	
	private WeaveEditorFrame owner;

	//------------------------------------------------------------------
	
	/**
	 * Shift the edited pattern one pixel down and one pixel right,
	 * wrapping around at the edges.
	 */
	public final void actionPerformed(ActionEvent ae)
	{
		// Shift image
		PixelCanvas canvas = owner.canvas;
		int h = canvas.image.getHeight();
		int w = canvas.image.getWidth();
		int[] rgb = new int[w];
		// Only the bottom row needs a copy, because it is the first row overwritten.
		int i, j;
		
		// Save bottom row
		for (i = 0; i < w; i++)
			rgb[i] = canvas.image.getRGB(i, h - 1);
		
		// Shift rows down, the last pixel of a row wraps to the start of the next one
		for (j = h - 2; j >= 0; j--)
		{
			canvas.image.setRGB(0, j + 1, canvas.image.getRGB(w - 1, j));
			
			for (i = 0; i < w - 1; i++)
				canvas.image.setRGB(i + 1, j + 1, canvas.image.getRGB(i, j));
		}
		
		// Restore saved row at the top
		for (i = 0; i < w - 1; i++)
			canvas.image.setRGB(i + 1, 0, rgb[i]);
		
		// The saved bottom-right pixel ends up at the top-left corner.
		canvas.image.setRGB(0, 0, rgb[w - 1]);
		
		canvas.image.flush();

		// Display
		canvas.repaint();
	}
}
