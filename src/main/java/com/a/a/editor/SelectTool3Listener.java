/*
 * Selects tool 3, updating the icons with the old toolMode before it is replaced; the current
 * options card stays visible.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectTool3Listener implements ActionListener {
    private GraphEditor owner;

    SelectTool3Listener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.setToolIcons(owner.toolMode, 3);
        owner.graphView.setTool(3);
        owner.toolMode = 3;
    }
}
