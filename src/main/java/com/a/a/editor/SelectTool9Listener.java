/*
 * Switches to tool 9; the icon update reads toolMode before it changes, and no options card is
 * switched.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectTool9Listener implements ActionListener {
    private GraphEditor owner;

    SelectTool9Listener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.setToolIcons(owner.toolMode, 9);
        owner.graphView.setTool(9);
        owner.toolMode = 9;
    }
}
