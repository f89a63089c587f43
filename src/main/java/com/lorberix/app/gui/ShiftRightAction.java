package com.lorberix.app.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Defines the action to be performed would a the user choose to 
 * shift the current weave being displayed  on the pixel canvas component 
 * to the right direction.
 *  
 *
 */

 final class ShiftRightAction implements ActionListener{
	 /**reference to the weaveEditorFrame object */
	private WeaveEditorFrame frame = null;
	/**
	 * @param frame
	 */
	ShiftRightAction(WeaveEditorFrame frame){
		// Rotates columns one step right with wraparound, so ABCD becomes DABC. The copy runs from
		// the second-last column down to 0, so each pixel is read before it is overwritten.
		this.frame = frame;
	}
	
	
	/*
	 * @param evt the action event reference
	 */

	public final void actionPerformed(ActionEvent evt) {
		//indicates the length of the canvas's image in height
		int height = this.frame.canvas.image.getHeight();
		//indicates the length of the canvas's image in width
		int width   = this.frame.canvas.image.getWidth();
		//holds the last column of the current weave being display in the canvas object
		int lastCol[] = new int[height];
		//loop through the length of the current image
		for(int i = 0 ; i < height ; i++){
			//store the present values of the last column
			lastCol[i] = this.frame.canvas.image.getRGB(width - 1,i);
		}
		//loop for all the pixels in a entire column starting -1 from
		//of the max width of the current image / the one before the last column
		for(int i = width - 2 ; i >= 0; i--){
			//loop thru all the pixels in the entire column
			for(int j = 0 ; j < height; j++){
				//perform the shift
				this.frame.canvas.image.setRGB(i + 1 ,j, this.frame.canvas.image.getRGB(i, j));
			}
		 }
		//pin point  the old last column into the first
		//leftmost (new) column of the current image
		for( int i = 0; i < height ; i++){
			// With width 1 nothing was shifted, and the column is written back unchanged.
			this.frame.canvas.image.setRGB(0,i, lastCol[i]);
		}
		//flush the image
		  this.frame.canvas.image.flush();
		//update the repaint() method of the pixel canvas component
		this.frame.canvas.repaint();
	}

}
