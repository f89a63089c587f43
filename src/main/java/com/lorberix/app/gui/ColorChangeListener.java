package com.lorberix.app.gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * This class is a basic property change listener  
 * for the weaveEditorFrame class
 * 
 *
 */
 final class ColorChangeListener implements PropertyChangeListener{
	/** references the weaveEditorFrame object */
	private WeaveEditorFrame frame = null;
	/**
	 * @param frame
	 */
	ColorChangeListener(WeaveEditorFrame frame){
		// The listener reads the button background as a packed RGB int each time it fires, so the
		// canvas color always follows the button.
		this.frame = frame;
	}
	/*
	 * @param evt the property change event
	 */
	public final void propertyChange(PropertyChangeEvent evt) {
		//read the color of the button and set the color of the canvas 
		//with that
		this.frame.canvas.penRgb = this.frame.colorButton.getBackground().getRGB();
		
	}

}
