/*
 * Handler for the 270 button: calls rotate(270), a quarter turn clockwise that swaps width and
 * height.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Rotate270Listener implements ActionListener
{
	private GraphEditorFrame editor;

	Rotate270Listener(GraphEditorFrame _editor)
	{
		editor = _editor;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent)
	{
		editor.rotate(270);
	}
}
