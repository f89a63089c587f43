package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectTool3Listener implements ActionListener {
    private GraphEditor owner;

    SelectTool3Listener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        GraphEditor a = owner;
        // Icons update from the old toolMode before it is overwritten; reversing these steps loses
        // the previous tool.
        a.setToolIcons(a.toolMode, 3);
        a.graphView.setTool(3);
        a.toolMode = 3;
    }
}
