/*
 * Handles mouse motion over the pixel canvas: with the pen tool (3) a drag paints the cell under
 * the pointer, and with the colour-pick tool (28) plain movement shows that cell's colour on the
 * frame's colour button.
 */
package com.lorberix.app.gui;

import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class CanvasMotionListener extends MouseMotionAdapter
{
	private PixelCanvas canvas;

	CanvasMotionListener(PixelCanvas canvas)
	{
		super();
		this.canvas = canvas;
	}
	public final void mouseDragged(MouseEvent e)
	{
		int x = e.getX();
		int y = e.getY();
		if(canvas.tool != 3) return;
		if(x > 0 && x < canvas.tileWidth && y > 0 && y < canvas.tileHeight)
		{
			// With cellSize 5, x = 12 gives column 2.
			int column = x / canvas.cellSize;
			int row = y / canvas.cellSize;
			// The modifiers must equal the right-button mask exactly, so a right drag with Shift
			// held paints with penRgb.
			if(e.getModifiers() == InputEvent.BUTTON3_MASK)
			{
				canvas.image.setRGB(column, row, canvas.whiteRgb);
			}
			else
			{
				canvas.image.setRGB(column, row, canvas.penRgb);
			}
			canvas.repaint();
		}
	}
	public final void mouseMoved(MouseEvent e)
	{
		int x = e.getX();
		int y = e.getY();
		if(canvas.tool != 28) return;
		if(x > 0 && x < canvas.tileWidth && y > 0 && y < canvas.tileHeight)
		{
			int column = x / canvas.cellSize;
			int row = y / canvas.cellSize;
			canvas.frame.colorButton
				.setBackground(
					new Color(
					canvas.image.getRGB(column, row)
					)
				);
		}
	}
}
