package com.lorberix.app.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class is typically used to select tool 28 
 * of the pixel canvas object.
 *  
 *
 */
 final class SetZoomLargeAction implements ActionListener{
	 /** reference to the weaveEditorFrame object */
	private WeaveEditorFrame frame = null;
	/**
	 * @param frame
	 */
	SetZoomLargeAction(WeaveEditorFrame frame){
		// Bound to the pick color button in WeaveEditorFrame.
		this.frame = frame;
	}
	/**
	 * Used for the action of the color picking tool to be 
	 * assigned to the 'Pick Color' button 
	 * 
	 */
	public final void actionPerformed(ActionEvent arg0) {
		// Only selects canvas tool 28. The zoom is not touched.
		this.frame.canvas.setTool(28);
	}

}
