/*
 * Listener for the pad's left button that calls setTool(30) on the pad's editor on every click.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MoveLeftListener implements ActionListener {
    private EditSelectionPad  panel;

    MoveLeftListener(EditSelectionPad panel) {
	this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
	panel.editor.setTool(30);
	}
}
