/*
 * Action handler that shows the editor's microViewDialog; repeated clicks just call
 * setVisible(true) again.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowPanelListener implements ActionListener {
    private GraphEditor owner;

    ShowPanelListener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.microViewDialog.setVisible(true);
    }
}
