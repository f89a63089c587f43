package com.lorberix.app.gui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

/**
 * Used to remove 1 row in from the bottom of the current 
 * pixel canvas being displayed in the main trying area.
 * 
 * @param frame the weaveEditorFrame object
 *  
 *
 */

 final class RemoveRowAction implements ActionListener{
	
	/** reference to the weaveEditorFrame object */
	private WeaveEditorFrame frame = null;
	/**
	 * @param frame
	 */
	RemoveRowAction(WeaveEditorFrame frame){
		// Works directly on the frame's canvas fields. The same listener instance is reused for
		// every click.
		this.frame = frame;
	}

	/**
	 * Defined the action when user selects the "Remove Row" button
	 */
	public final void actionPerformed(ActionEvent arg0) {
		//if the weave is 1 row high or less, nothing to do
		if(this.frame.canvas.image.getHeight() <= 1){
			return;
			}
		
		//get the current image displaying in the center section of pixel canvas
		BufferedImage old = this.frame.canvas.image;
		
		//unlink the current image in memory
		this.frame.canvas.image = null;

		//create  a new image with the same width of the old but 1 row height less than the old
		this.frame.canvas.image = new BufferedImage(old.getWidth(),old.getHeight ()-1,BufferedImage.TYPE_INT_RGB);
		
		//obtain the graphics variable of the canvas's image
		Graphics g = this.frame.canvas.image.getGraphics();
			/**
			 * set the drawing color to white/default
			 * */
			g.setColor(Color.white);
                       
			//fill the rectangle to white color
			g.fillRect(0,0,this.frame.canvas.image.getWidth(),this.frame.canvas.image.getHeight ());
                       
			// The new image is one pixel shorter, so drawing the old one at the origin clips off
			// its bottom row.
			g.drawImage(old,0,0, this.frame.canvas);
			//up date the tile height 
			this.frame.canvas.tileHeight = this.frame.canvas.tileHeight - this.frame.canvas.cellSize;
		
		//reset the canvas
		this.frame.canvas.repaint();
	}
}
