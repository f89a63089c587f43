/*
 * Selects tool 4 the same way as the other tool handlers: icons from the old mode first, then the
 * view, then toolMode.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectTool4Listener implements ActionListener {
    private GraphEditor owner;

    SelectTool4Listener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.setToolIcons(owner.toolMode, 4);
        owner.graphView.setTool(4);
        owner.toolMode = 4;
    }
}
