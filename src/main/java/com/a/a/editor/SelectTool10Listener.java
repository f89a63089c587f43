package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectTool10Listener implements ActionListener {
    private GraphEditor owner;

    SelectTool10Listener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        GraphEditor a = owner;
        // The old toolMode must reach setToolIcons before toolMode takes the new value 10.
        a.setToolIcons(a.toolMode, 10);
        a.graphView.setTool(10);
        a.toolMode = 10;
    }
}
