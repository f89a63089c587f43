/*
 * Listener for the pad's up button that calls setTool(32) on the pad's editor on every click.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MoveUpListener implements ActionListener {
    private EditSelectionPad  panel;

    MoveUpListener(EditSelectionPad panel) {
	this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
	panel.editor.setTool(32);
	}
}
