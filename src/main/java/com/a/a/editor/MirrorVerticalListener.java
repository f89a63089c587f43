/*
 * Mirror Vertical button handler: calls mirror('V'), which reverses the column order and swaps
 * left and right.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MirrorVerticalListener implements ActionListener
{
	private GraphEditorFrame editor;

	MirrorVerticalListener(GraphEditorFrame _editor)
	{
		editor = _editor;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent)
	{
		editor.mirror('V');
	}
}
