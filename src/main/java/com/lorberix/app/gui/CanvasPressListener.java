/*
 * Handles clicks on the pixel canvas: a press paints one cell with the pen tool (3) or shows its
 * colour with the pick tool (28), and a release with the pick tool takes that colour as the pen
 * colour.
 */
package com.lorberix.app.gui;

import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CanvasPressListener extends MouseAdapter
{
	private PixelCanvas canvas;
	CanvasPressListener(PixelCanvas canvas)
	{
		super();
		this.canvas = canvas;
	}
	public final void mousePressed(MouseEvent e)
	{
		int x = e.getX();
		int y = e.getY();
		if(x > 0 && x < canvas.tileWidth && y > 0 && y < canvas.tileHeight)
		{
			int column = x / canvas.cellSize;
			int row = y / canvas.cellSize;
		switch(canvas.tool)
		{
			case 3:
			// Only the right button with no modifier keys paints white. Anything else paints with
			// penRgb, the current pen colour.
			if(e.getModifiers() == InputEvent.BUTTON3_MASK)
			{
				canvas.image.setRGB(column, row, canvas.whiteRgb);
			}
			else
			{
				canvas.image.setRGB(column, row, canvas.penRgb);
			}
			canvas.repaint();
			break;
			case 28:
			canvas.frame.colorButton
				.setBackground(
					new Color(
					canvas.image.getRGB(column, row)
					)
				);
			break;
		}
		}
	}
	public final void mouseReleased(MouseEvent e)
	{
		int x = e.getX();
		int y = e.getY();
		if(x > 0 && x < canvas.tileWidth && y > 0 && y < canvas.tileHeight)
		{
		
		switch(canvas.tool)
		{
			case 28:
			// The colour last shown on the button, from the press or later moves, becomes penRgb;
			// tool 9 then turns off mouse edits and restores the default cursor.
			canvas.penRgb = canvas.frame.colorButton.getBackground().getRGB();
			canvas.setTool(9);
			break;
		}
		}
	}

}
