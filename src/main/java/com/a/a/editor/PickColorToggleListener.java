/*
 * Pick Color button handler: flips pick mode, clears the pen and replace modes, and shows the new
 * state on the button, lowered while picking and raised otherwise.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;

final class PickColorToggleListener implements ActionListener 
{
	private GraphEditorFrame editor;

	PickColorToggleListener(GraphEditorFrame _editor)
	{
		this.editor = _editor;
	}
	
	@Override
	public final void actionPerformed(ActionEvent actionevent)
	{
		editor.pickMode = !editor.pickMode;
		editor.replaceMode = false;
		editor.penMode = false;
		if(editor.pickMode)
			editor.pickColorButton.setBorder(BorderFactory.createLoweredBevelBorder());
		else
			editor.pickColorButton.setBorder(BorderFactory.createRaisedBevelBorder());
	}
}
