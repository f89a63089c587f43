/*
 * Selects tool 28 in the icons, the view and toolMode, in that order, so setToolIcons still sees
 * the old mode.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectTool28Listener implements ActionListener {
    private GraphEditor owner;

    SelectTool28Listener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.setToolIcons(owner.toolMode, 28);
        owner.graphView.setTool(28);
        owner.toolMode = 28;
    }
}
