package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectTool9Listener implements ActionListener {
    private GraphEditor owner;

    SelectTool9Listener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        GraphEditor a = owner;
        // Icons must see the previous toolMode, so toolMode is only updated last.
        a.setToolIcons(a.toolMode, 9);
        a.graphView.setTool(9);
        a.toolMode = 9;
    }
}
