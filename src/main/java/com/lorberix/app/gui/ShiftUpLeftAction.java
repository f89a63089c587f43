package com.lorberix.app.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Defines the action to be performed would a the user choose to 
 * shift the current weave being displayed  on the pixel canvas component 
 * to the upper left diagonal direction.
 *  
 *
 */

 final class ShiftUpLeftAction implements ActionListener{
	  /**reference to the weaveEditorFrame object */
	 private WeaveEditorFrame frame = null;
	/**
	 * @param frame
	 */
	ShiftUpLeftAction(WeaveEditorFrame frame){
		// Moves every pixel one column left and one row up, wrapping both ways. Pixel (x, y) goes
		// to ((x-1) mod width, (y-1) mod height), so in a 3x3 image (0,0) ends at (2,2).
		this.frame = frame;
	}

	/**
	 * 
	 * @param arg0 event triggered by the action listener
	 */
	public final void actionPerformed(ActionEvent arg0) {
		//indicates the length of the canvas's image in height
		int height = this.frame.canvas.image.getHeight();
		//indicates the length of the canvas's image in width
		int width   = this.frame.canvas.image.getWidth() ;
		//tempory array holding the values of row 1 pixels
		int Row1s[] = new int[width];
		
		//save the pixels in the first row, they are moved
		//to the last row of the current image
		for(int i = 0; i < width ; i++){
			//assign the pixel in the first row to 'column' in Row1s
			Row1s[i] = this.frame.canvas.image.getRGB(i, 0);
		}
		//loop for all the rows given the image's height
		for(int i = 1 ; i < height ; i++){
			//assign the value of the first pixel of the current row i
			//to the last pixel of the 'preceding' row
			this.frame.canvas.image.setRGB( width - 1, i - 1, this.frame.canvas.image.getRGB(0, i));
			//Loop for all columns within the current row i of the image starting
			//at the second or one in in index: 1 position on the right
			for(int j = 1; j < width ; j++){
				//perform the shift the pixels
				this.frame.canvas.image.setRGB( j - 1,i - 1,  this.frame.canvas.image.getRGB(j, i));
			}
		 }
		
		// The saved top row becomes the bottom row, rotated one step left. Its first pixel wraps
		// to the bottom-right corner on the next line.
		for(int i = 0 ; i < width - 1; i++){
			//pin  point the first row 
			this.frame.canvas.image.setRGB(i, height - 1,Row1s[i + 1]);
		}
		//pin point the right most pixel of the last row of the current image
		this.frame.canvas.image.setRGB(width - 1, height - 1, Row1s[0]);
		
		//flush the image
		  this.frame.canvas.image.flush();
          //reset  the canvas
		this.frame.canvas.repaint();
	}

}
