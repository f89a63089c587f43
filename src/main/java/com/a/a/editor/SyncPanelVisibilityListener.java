/*
 * Makes toolBar visible exactly when toolBoxItem is selected, checked each time the item fires an
 * action.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SyncPanelVisibilityListener implements ActionListener {
    private GraphEditor owner;

    SyncPanelVisibilityListener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.toolBar.setVisible(owner.toolBoxItem.isSelected());
    }
}
