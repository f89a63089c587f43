package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectLineTool29Listener implements ActionListener {
    private GraphEditor owner;

    SelectLineTool29Listener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        GraphEditor a = owner;
        // Same order as tool 0: icons from the old toolMode, then the shared line options card.
        a.setToolIcons(a.toolMode, 29);
        a.graphView.setTool(29);
        a.toolMode = 29;
        a.cardLayout.show(a.cardPanel, "lineopt");
    }
}
