package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectTool4Listener implements ActionListener {
    private GraphEditor owner;

    SelectTool4Listener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        GraphEditor a = owner;
        // The old toolMode must reach setToolIcons before toolMode becomes 4.
        a.setToolIcons(a.toolMode, 4);
        a.graphView.setTool(4);
        a.toolMode = 4;
    }
}
