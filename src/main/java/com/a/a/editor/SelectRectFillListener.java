/*
 * Selects tool 6 and shows the "rectfill" card, calling setToolIcons with the old and new tools
 * before toolMode is overwritten.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectRectFillListener implements ActionListener {
    private GraphEditor owner;

    SelectRectFillListener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.setToolIcons(owner.toolMode, 6);
        owner.graphView.setTool(6);
        owner.toolMode = 6;
        owner.cardLayout.show(owner.cardPanel, "rectfill");
    }
}
