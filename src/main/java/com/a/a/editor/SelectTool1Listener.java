/*
 * Switches to tool 1, passing the previous toolMode to setToolIcons before overwriting it; no
 * options card is shown.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectTool1Listener implements ActionListener {
    private GraphEditor owner;

    SelectTool1Listener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.setToolIcons(owner.toolMode, 1);
        owner.graphView.setTool(1);
        owner.toolMode = 1;
    }
}
