package com.lorberix.app.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Defines the action to be performed would a the user choose to 
 * shift the current weave being displayed  on the pixel canvas component 
 * to the left direction.
 *  
 *
 */

 final class ShiftLeftAction implements ActionListener{
	 /**reference to the weaveEditorFrame object */
	private WeaveEditorFrame frame = null;
	/**
	 * @param frame
	 */
	ShiftLeftAction(WeaveEditorFrame frame){
		// Rotates columns one step left with wraparound. For example, columns ABCD become BCDA.
		this.frame = frame;
	}

	/**
	 * Shifts the image one column to the left, the first
	 * column wraps around to the rightmost position
	 * 
	 */
	public final void actionPerformed(ActionEvent arg0) {
		//indicates the length of the canvas's image in height
		int height = this.frame.canvas.image.getHeight();
		//indicates the length of the canvas's image in width
		int width   = this.frame.canvas.image.getWidth() ;
		
		//holds the image column  values
		int Col1s[] = new int[height];
		// Column 0 is saved first because the copy loop overwrites it on its first pass.
		for(int i = 0 ; i < height; i++){
			//store the color of the very left pixel
			Col1s[i] =this.frame.canvas.image.getRGB(0,i);
		}
		//loop for the number of columns in the image
		for(int i = 1; i < width; i++){
			//loop for all the pixels in a entire column
			for(int j = 0; j < height; j++){
				//assign the color of the pixel to the one on its left
				this.frame.canvas.image.setRGB(i - 1,j,this.frame.canvas.image.getRGB(i, j));
			}
		}
		//store the saved first column
		//in the rightmost position
		for(int i = 0 ; i < height ; i++){
			// With width 1 the copy loop does nothing, and this writes the column back where it
			// was.
			this.frame.canvas.image.setRGB(width - 1,i, Col1s[i]);
		 }
		
		  this.frame.canvas.image.flush();
		//reset the pixelcanvas component
		this.frame.canvas.repaint();

	}

}
