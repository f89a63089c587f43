/*
 * Shows or hides both rulers together according to whether rulerItem is selected, so after this
 * runs the vertical and horizontal rulers always share the same visibility.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToggleVisibilityListener implements ActionListener {
    private GraphEditor owner;

    ToggleVisibilityListener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        if (owner.rulerItem.isSelected()) {
            owner.verticalRuler.setVisible(true);
            owner.horizontalRuler.setVisible(true);
        } else {
            owner.verticalRuler.setVisible(false);
            owner.horizontalRuler.setVisible(false);
        }
    }
}
