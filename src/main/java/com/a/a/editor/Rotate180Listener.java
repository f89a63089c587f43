/*
 * Handler for the 180 button: calls rotate(180), which turns the image upside down by flipping
 * both axes.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Rotate180Listener implements ActionListener
{
	private GraphEditorFrame editor;

	Rotate180Listener(GraphEditorFrame _editor)
	{
		editor = _editor;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent)
	{
		editor.rotate(180);
	}
}
