package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectLineToolListener implements ActionListener {
    private GraphEditor owner;

    SelectLineToolListener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        GraphEditor a = owner;
        // Icons use the old toolMode first; the card key must match the name cardPanel registered.
        a.setToolIcons(a.toolMode, 0);
        a.graphView.setTool(0);
        a.toolMode = 0;
        a.cardLayout.show(a.cardPanel, "lineopt");
    }
}
