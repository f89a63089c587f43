package com.lorberix.app.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Defines the action to be performed would a the user choose to 
 * shift the current weave being displayed  on the pixel canvas component 
 * to the bottom left diagonal direction.
 *  
 *
 */

 final class ShiftDownLeftAction implements ActionListener{
	  /**reference to the weaveEditorFrame object */
	 private WeaveEditorFrame frame = null;
	/**
	 * @param frame the weavEditorFrame object 
	 */
	ShiftDownLeftAction(WeaveEditorFrame frame){
		// Moves every pixel one column left and one row down, wrapping both ways. Pixel (x, y)
		// goes to ((x-1) mod width, (y+1) mod height).
		this.frame = frame;
	}

	/**
	 * @param arg0 the event triggered which is listened by the action listener
	 * */
	public final void actionPerformed(ActionEvent arg0) {
		//indicates the length of the canvas's image in height
		int height = this.frame.canvas.image.getHeight();
		//indicates the length of the canvas's image in width
		int width   = this.frame.canvas.image.getWidth() ;
		//tempory array holding the values of the last row pixels
		int lastRow[] = new int[width];
		//store the pixels from the last row
		for(int i = 0; i < width ; i++){
			// The bottom row is saved because the first pass below overwrites it.
			lastRow[i] = this.frame.canvas.image.getRGB(i, height - 1);
		}
		
		// Rows go bottom-up because each pass writes the row below the one it reads. That row has
		// already been read.
		for(int i = height - 2 ; i >= 0 ; i--){
			//assign the first pixel of row i to the last pixel
			//of the next row, thus performing the shift diagonally
			this.frame.canvas.image.setRGB( width - 1,  i + 1,  this.frame.canvas.image.getRGB(0, i));
			// Starts at column 1 because column 0 was wrapped to the last column just above.
			for(int j = 1; j < width ;  j++){
				//shift the row
				this.frame.canvas.image.setRGB(j - 1,  i + 1 ,  this.frame.canvas.image.getRGB(j, i));
			}
		 }
		
		// The saved bottom row becomes the top row, rotated one step left, and its first pixel
		// wraps to the top-right corner.
		for(int i = 0 ; i < width - 1; i++){
			//the saved last row, shifted left by one pixel,
			//is then pin pointed to the 'first' row 
			this.frame.canvas.image.setRGB(i, 0,lastRow[i + 1]);
		}
		//re-arrange the pixel location
		this.frame.canvas.image.setRGB(width - 1,0,lastRow[0] );
		//flush the current image
		this.frame.canvas.image.flush();
        //trigger the input of paint events to the pixelCanvas component
		this.frame.canvas.repaint();
	}

}
