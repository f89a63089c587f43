package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectTool28Listener implements ActionListener {
    private GraphEditor owner;

    SelectTool28Listener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        GraphEditor a = owner;
        // The old toolMode goes to setToolIcons first; toolMode becomes 28 only afterwards.
        a.setToolIcons(a.toolMode, 28);
        a.graphView.setTool(28);
        a.toolMode = 28;
    }
}
