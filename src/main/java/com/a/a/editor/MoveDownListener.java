/*
 * Listener for the pad's down button that calls setTool(33) on the pad's editor on every click.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MoveDownListener implements ActionListener {
    private EditSelectionPad  panel;

    MoveDownListener(EditSelectionPad panel) {
	this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
	panel.editor.setTool(33);
    }
}
