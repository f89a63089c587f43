/*
 * Shows toolbarPanel while fileMenuItem is selected and hides it otherwise, reading the item's
 * state at the moment of the event.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SyncPanelVisibility2Listener implements ActionListener {
    private GraphEditor owner;

    SyncPanelVisibility2Listener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.toolbarPanel.setVisible(owner.fileMenuItem.isSelected());
    }
}
