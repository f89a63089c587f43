/*
 * Selects tool 0 with the "lineopt" options card, the same card tool 29 uses; setToolIcons
 * receives the outgoing toolMode first.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectLineToolListener implements ActionListener {
    private GraphEditor owner;

    SelectLineToolListener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.setToolIcons(owner.toolMode, 0);
        owner.graphView.setTool(0);
        owner.toolMode = 0;
        owner.cardLayout.show(owner.cardPanel, "lineopt");
    }
}
