/*
 * Action handler that calls the editor's editGraphOptions, with the event itself ignored.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetListener implements ActionListener {
    private GraphEditor owner;
    ResetListener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.editGraphOptions();
    }
}
