/*
 * Close button handler: hides and disposes the editor frame, which then reaches
 * WindowCloseListener and closes the code writer.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseListener implements ActionListener
{
	private GraphEditorFrame editor;

	CloseListener(GraphEditorFrame editorFrame)
	{
		editor = editorFrame;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent)
	{
		editor.setVisible(false);
		editor.dispose();
	}
}
