package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectRectFillListener implements ActionListener {
    private GraphEditor owner;

    SelectRectFillListener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        GraphEditor a = owner;
        // Icons use the old toolMode first; then the rectangle fill options card is shown.
        a.setToolIcons(a.toolMode, 6);
        a.graphView.setTool(6);
        a.toolMode = 6;
        a.cardLayout.show(a.cardPanel, "rectfill");
    }
}
