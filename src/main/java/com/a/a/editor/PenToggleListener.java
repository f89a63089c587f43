/*
 * Pencil button handler: flips pen mode and clears the pick and replace modes, so while pen mode
 * is on, paintAt draws on clicks.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PenToggleListener implements ActionListener 
{
	private GraphEditorFrame editor;

	PenToggleListener(GraphEditorFrame _editor)	 
	{
		this.editor = _editor;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent) 
	{
		editor.penMode = !editor.penMode;
		editor.pickMode = false;		
		editor.replaceMode = false;

	}

}
