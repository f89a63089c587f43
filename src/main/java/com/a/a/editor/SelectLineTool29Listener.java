/*
 * Selects tool 29 and shows the "lineopt" card; setToolIcons is called with the previous toolMode,
 * so it must run before toolMode changes.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectLineTool29Listener implements ActionListener {
    private GraphEditor owner;

    SelectLineTool29Listener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.setToolIcons(owner.toolMode, 29);
        owner.graphView.setTool(29);
        owner.toolMode = 29;
        owner.cardLayout.show(owner.cardPanel, "lineopt");
    }
}
