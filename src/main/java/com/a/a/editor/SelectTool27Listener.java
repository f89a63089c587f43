/*
 * Switches to tool 27. setToolIcons must see the outgoing toolMode, so toolMode is assigned last;
 * the options card stays as it was.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectTool27Listener implements ActionListener {
    private GraphEditor owner;

    SelectTool27Listener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.setToolIcons(owner.toolMode, 27);
        owner.graphView.setTool(27);
        owner.toolMode = 27;
    }
}
