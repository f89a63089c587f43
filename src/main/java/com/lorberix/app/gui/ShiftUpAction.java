package com.lorberix.app.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Defines the action to be performed would a the user choose to 
 * shift the current weave being displayed on the pixel canvas component 
 * to the upward direction.
 *  
 *
 */

final class ShiftUpAction implements ActionListener{
	/**reference to the weaveEditorFrame object */
	private WeaveEditorFrame frame = null;
	/**
	 * @param frame
	 */
	ShiftUpAction(WeaveEditorFrame frame){
		// Rotates rows one step up with wraparound. For example, rows R0 R1 R2 become R1 R2 R0.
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
		//temporarily holds the image row values
		int Row1s[] = new int[width];
		// Row 0 is saved first because the copy loop overwrites it on its first pass.
		for(int i = 0; i < width ; i++){
			//store the pixel of the first row at column i
			Row1s[i] = this.frame.canvas.image.getRGB(i,0);
		}
		//loops for all the rows in the image given its height
		for(int i = 1; i < height; i++){
			//loop for all columns's within a row i of the current image
			for(int j = 0 ; j < width; j++){
				//perform the shift action
				this.frame.canvas.image.setRGB(j,i - 1, this.frame.canvas.image.getRGB(j, i));
			}
		 }
		//move the saved first row
		//to the bottom row of the image
		for(int i = 0 ; i < width; i++){
			// With height 1 the copy loop does nothing, and the row is written back unchanged.
			this.frame.canvas.image.setRGB(i,height - 1, Row1s[i]);
		}
		
		  this.frame.canvas.image.flush();
		//update the canvas
		this.frame.canvas.repaint();
	}

}
