/*
 * Copies the weave selected in the owner's weaveList, minus its one-pixel border, into the canvas
 * as a fresh RGB image, sets cell and tile sizes from the owner's zoom and repaints; an empty
 * selection changes nothing.
 */
package com.lorberix.app.gui;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class ThumbnailSelectionListener implements ListSelectionListener
{
	ThumbnailSelectionListener(WeaveEditorFrame owner)
	{
		this.owner = owner;
	}

	//------------------------------------------------------------------
	
	private WeaveEditorFrame owner;

	//------------------------------------------------------------------
	
	public final void valueChanged(ListSelectionEvent lse)
	{
		PixelCanvas canvas = owner.canvas;
		BufferedImage image = (BufferedImage) owner.weaveList.getSelectedValue();
		
		// getSubimage throws unless both sides exceed 2 pixels.
		if (image!=null)
		{
			/* trim away the boundary pixels */
			image = image.getSubimage(1, 1, image.getWidth()-2, image.getHeight()-2);
		}
		
		if (image != null)
		{
			int sx = owner.zoom;
			canvas.cellSize = sx;
			
			canvas.image = new BufferedImage(image.getWidth(), image.getHeight(),
											 BufferedImage.TYPE_INT_RGB);
			Graphics g = canvas.image.getGraphics();
			g.drawImage(image, 0, 0, canvas);
			g.dispose();
			
			// Tile size is pixels times zoom; e.g. a trimmed 8x6 image at zoom 4 gives a 32x24
			// tile.
			canvas.tileWidth = sx*canvas.image.getWidth();
			canvas.tileHeight = sx*canvas.image.getHeight();

			canvas.repaint();
		}
	}
}
