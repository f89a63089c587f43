/*
 * Holds the editing state that the mouse listeners read and change, namely the image, pen colour,
 * tile size and tool, and paints it with a cell grid and an outline around the first tile. setTool
 * also swaps the cursor to match the tool.
 */
package com.lorberix.app.gui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * Shows the image enlarged, with one pixel per cellSize square. The enlarged tile, tileWidth by
 * tileHeight, repeats across the panel.
 */
final class PixelCanvas extends JPanel
{
	WeaveEditorFrame frame;
	int tileWidth;
	int tileHeight;
	int penRgb = Color.black.getRGB();
	int whiteRgb = Color.white.getRGB();
	/**
	 * The listeners divide mouse coordinates by this to get image pixel positions, which holds
	 * while tileWidth and tileHeight equal the image size times cellSize.
	 */
	int cellSize = 5;
	// 3 = pen, 28 = colour pick
	int tool = 9;
	BufferedImage image = null;

	public PixelCanvas(WeaveEditorFrame frame)
	{
		super();
		this.frame = frame;
		addMouseListener(new CanvasPressListener(this));
		addMouseMotionListener(new CanvasMotionListener(this));
	}
	public final void paint(Graphics g)
	{
		int width = getWidth();
		int height = getHeight();
		g.setColor(Color.white);
		g.fillRect(0, 0, width, height);
		if(image == null) return;
		// Once an image is set, tileWidth and tileHeight must be positive, or these loops never
		// advance.
		for(int x = 0; x < width; x+= tileWidth)
		{
			for(int y = 0; y < height; y+= tileHeight)
			{
				g.drawImage(image, x, y, tileWidth, tileHeight, this);
			}
		}
		// Grid lines every cellSize pixels mark cell borders across all tiles; they are skipped
		// when cellSize is 2 or less.
		if(cellSize > 2)
		{
			g.setColor(Color.gray);
			for(int x = 0; x < width; x += cellSize)
			{
				g.drawLine(x, 0, x, height);
			}
			for(int y = 0; y < height; y += cellSize)
			{
				g.drawLine(0, y, width, y);
			}
		}
		
		g.setColor(Color.blue);
		// XOR mode keeps the outline visible over light and dark cells; the two rectangles make it
		// two pixels wide, and setPaintMode returns g to normal drawing.
		g.setXORMode(Color.white);
		g.drawRect(0, 0, tileWidth, tileHeight);
		g.drawRect(0, 0, tileWidth -1, tileHeight -1);
		
		g.setPaintMode();
	}
	final void setTool(int tool)
	{
		this.tool = tool;
		Cursor cursor;
		switch(this.tool)
		{
			case 3:
			Image colorPenImage = Toolkit.getDefaultToolkit()
				.getImage(getClass().getResource("/img/penpointer.gif"));
			cursor = getToolkit()
				.createCustomCursor(colorPenImage, 
					new Point(0,0), "pen");
			break;
			case 28:
			Image colorPickerImage = Toolkit.getDefaultToolkit()
				.getImage(getClass().getResource("/img/pickclpointer.gif"));
			cursor = getToolkit()
				.createCustomCursor(colorPickerImage, 
					new Point(0,0), "pick");
			break;
			default:
			cursor = new Cursor(Cursor.DEFAULT_CURSOR);
			break;
		}
		setCursor(cursor);
	}
}
