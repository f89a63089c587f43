/*
 * Selects tool 2. setToolIcons gets the old and new tool before toolMode is updated, then the
 * "circleopt" options card is shown.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectCircleToolListener implements ActionListener {
    private GraphEditor owner;

    SelectCircleToolListener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.setToolIcons(owner.toolMode, 2);
        owner.graphView.setTool(2);
        owner.toolMode = 2;
        owner.cardLayout.show(owner.cardPanel, "circleopt");
    }
}
