package com.lorberix.app.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener on the pen button that does nothing
 *
 */
 final class NoOpAction implements ActionListener
{
	/** reference to the weaveEditorFrame object */
	private WeaveEditorFrame frame = null;

	/**
	 * @param editor
	 */
	NoOpAction(WeaveEditorFrame editor){
		// Holds the frame but does nothing on click. The tool change for the pen button comes from
		// SetZoomSmallAction.
		this.frame = editor;
	}

	/**
	 * Called when user selects the pen tool
	 * 
	 */
	public final void actionPerformed(ActionEvent arg0) {
	}

}
