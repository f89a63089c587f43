/*
 * Listener for the pad's right button that calls setTool(31) on the pad's editor on every click.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MoveRightListener implements ActionListener {
    private EditSelectionPad  panel;

    MoveRightListener(EditSelectionPad panel) {
	this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
	panel.editor.setTool(31);
    }
}
