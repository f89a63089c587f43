/*
 * Turns a button's numeric action command into a byte and moves the editor's selection by it.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ValueButtonListener implements ActionListener {
	private GraphEditor editor;
	ValueButtonListener(GraphEditor editor) {
		this.editor=editor;
	}

	public final void actionPerformed(ActionEvent e) {
		try {
			// Non-numeric commands are dropped silently; numbers outside byte range wrap, so "300"
			// becomes 44.
			int i = Integer.parseInt(e.getActionCommand());
			editor.graphView.moveSelection((byte) i);
		} catch (Exception exp) {
		}
	}
}
