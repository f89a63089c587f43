package com.lorberix.app.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Defines the action to be performed would a the user choose to 
 * shift the current weave being displayed on the pixel canvas component 
 * to the downward direction.
 *  
 *
 */

 final class ShiftDownAction implements ActionListener{
	 /**reference to the weaveEditorFrame object */
	private WeaveEditorFrame frame = null;
	/**
	 * @param frame
	 */
	ShiftDownAction( WeaveEditorFrame frame){
		// Rotates rows one step down with wraparound. For example, rows R0 R1 R2 become R2 R0 R1.
		this.frame = frame;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent arg0) {
		//indicates the length of the canvas's image in height
		int height = this.frame.canvas.image.getHeight();
		//indicates the length of the canvas's image in width
		int width   = this.frame.canvas.image.getWidth();
		
		// The bottom row is saved because the copy loop overwrites it first.
		int lastRow[] = new int[width];
		//loop for the length or width in this case of the current
		for(int i = 0 ; i < width ; i++){
			///copy the values contained in the last row 
			lastRow[i]   = this.frame.canvas.image.getRGB(i, height - 1);
		}
		//loop thru the image height starting at its next to the last row
		//i sets the current row the method is working on
		for( int i = height - 2 ; i >= 0 ; i--){
			// Rows go bottom-up so each source row is read before the pass that overwrites it.
			for(int j = 0 ; j < width ; j++){
				//perform the shift
				this.frame.canvas.image.setRGB(j,i + 1,  this.frame.canvas.image.getRGB(j, i));
			}
		 }
		//set the copied pixels to the top row of the current image
		for( int i = 0 ; i < width; i++){
			// With height 1 nothing was shifted, and the row is written back unchanged.
			this.frame.canvas.image.setRGB(i,0,lastRow[i]);
		}
		//flush the image
		  this.frame.canvas.image.flush();
		//repaint the pixelCanvas
		this.frame.canvas.repaint();
	}
	

}
