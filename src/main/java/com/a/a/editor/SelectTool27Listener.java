package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectTool27Listener implements ActionListener {
    private GraphEditor owner;

    SelectTool27Listener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        GraphEditor a = owner;
        // setToolIcons reads the old toolMode, so assigning 27 must come after it.
        a.setToolIcons(a.toolMode, 27);
        a.graphView.setTool(27);
        a.toolMode = 27;
    }
}
