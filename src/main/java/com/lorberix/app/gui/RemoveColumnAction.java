package com.lorberix.app.gui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

/**
 * This class is typically used to remove 1 column wide pixel area 
 * from the current weave @ the very right side as seen
 * in the pixel canvas 
 * 
 * @param frame the weaveEditorFrame object
 *  
 *
 */

 final class RemoveColumnAction implements ActionListener{
	/** reference to the weaveEditorFrame object */
	private WeaveEditorFrame frame = null;
	/**
	 * @param frame
	 */
	RemoveColumnAction(WeaveEditorFrame frame){
		// Works directly on the frame's canvas fields. The same listener instance is reused for
		// every click.
		this.frame = frame;
	}

	/**
	 * Overiden  method from the ActionListener class 
	 */
	public final void actionPerformed(ActionEvent arg0) {
		//check if the weave is over 1 column wide else, exit
		if(this.frame.canvas.image.getWidth() <= 1){
			return;
		}
		//get the current image in the canvas
		BufferedImage old = this.frame.canvas.image;
		//remove all references to the canvas 's original image
		this.frame.canvas.image = null;

		//create a new image with a width that is
		//1 unit less than the old width
		this.frame.canvas.image = new BufferedImage(old.getWidth() - 1, old.getHeight(), BufferedImage.TYPE_INT_RGB);
		//get a graphics variable to manipulate the canvas image
		Graphics g = this.frame.canvas.image.getGraphics();
			//set the color of the graphics variable to white     
			g.setColor(Color.white);
			//fill up the entire width with white
			g.fillRect(0,0,this.frame.canvas.image.getWidth(), this.frame.canvas.image.getHeight());
			//draw the old image over the new canvas
			g.drawImage(old, 0, 0, this.frame.canvas);
			//update the tile width  	
			this.frame.canvas.tileWidth = this.frame.canvas.tileWidth - this.frame.canvas.cellSize;
		//force repaint
		this.frame.canvas.repaint();
	}

}
