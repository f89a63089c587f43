/*
 * Mirror Horizontal button handler: calls mirror('H'), which reverses the row order and turns the
 * image upside down.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MirrorHorizontalListener implements ActionListener
{
	private GraphEditorFrame editor;

	MirrorHorizontalListener(GraphEditorFrame _editor)
	{
		editor = _editor;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent)
	{
		editor.mirror('H');
	}
}
