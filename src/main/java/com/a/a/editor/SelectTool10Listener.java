/*
 * Selects tool 10. The icons update from the old toolMode to 10, then the view and toolMode
 * follow; the options card is left unchanged.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectTool10Listener implements ActionListener {
    private GraphEditor owner;

    SelectTool10Listener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.setToolIcons(owner.toolMode, 10);
        owner.graphView.setTool(10);
        owner.toolMode = 10;
    }
}
