package com.lorberix.app.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Defines the action to be performed would a the user choose to 
 * shift the current weave being displayed  on the pixel canvas component 
 * to the upper right diagonal direction.
 *  
 *
 */

 final class ShiftUpRightAction implements ActionListener{
	  /**reference to the weaveEditorFrame object */
	 private  WeaveEditorFrame frame = null;
	/**
	 * @param frame
	 */
	ShiftUpRightAction(  WeaveEditorFrame frame){
		// Moves every pixel one column right and one row up, wrapping both ways. Pixel (x, y) goes
		// to ((x+1) mod width, (y-1) mod height), so in a 3x3 image (2,0) ends at (0,2).
		this.frame = frame;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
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
		
		// Rows go top-down because each pass writes the row above the one it reads. That row has
		// already been read.
		for(int i = 1 ; i < height ; i++){
			//assign the pixels on the left to the count which
			//is higher, thus performing the shift diagonally
			this.frame.canvas.image.setRGB( 0,  i - 1,  this.frame.canvas.image.getRGB(width - 1, i));
			// Stops before the last column, whose pixel was wrapped to column 0 just above.
			for(int j = 0 ; j < width - 1; j++){
				this.frame.canvas.image.setRGB(j + 1,i - 1,this.frame.canvas.image.getRGB(j, i));
			}
		 }
		
		// The saved top row lands in the bottom row, moved one step right.
		for(int i = 0 ; i < width - 1; i++){
			//bring back the first row to the last row of the 
			//current image
			this.frame.canvas.image.setRGB(i + 1,   height  - 1,Row1s[i]);
		}
		//store the last pixel of the first row in the first pixel of the last row
		this.frame.canvas.image.setRGB(0,   height  - 1,Row1s[width - 1]);
		
		  this.frame.canvas.image.flush();
		//update the image at the pixelcanvas object
		this.frame.canvas.repaint();
	}

}
