package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectCircleToolListener implements ActionListener {
    private GraphEditor owner;

    SelectCircleToolListener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        GraphEditor a = owner;
        // Icons use the old toolMode first; then the circle options card replaces whichever card
        // was showing.
        a.setToolIcons(a.toolMode, 2);
        a.graphView.setTool(2);
        a.toolMode = 2;
        a.cardLayout.show(a.cardPanel, "circleopt");
    }
}
