package com.lorberix.app.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class is typically used to select tool 3 
 * of the pixel canvas object.
 *  
 *
 */
 final class SetZoomSmallAction implements ActionListener {
	/** reference to the weaveEditorFrame object */
    private WeaveEditorFrame frame = null;
	
     /**
      * @param frame
     */
    SetZoomSmallAction(WeaveEditorFrame  frame){
		// Bound to the pen button in WeaveEditorFrame.
		this.frame = frame;
	}
	/**
	 * Used for the action of the pen tool to be 
	 * assigned to the 'Pen' button 
	 * 
	 */
	public final void actionPerformed(ActionEvent arg0) {
		// Only selects canvas tool 3. The zoom is not touched.
		this.frame.canvas.setTool(3);
	}

}
