/*
 * Action handler that calls saveMotif on the editor on every action, with the event ignored.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UndoListener implements ActionListener {
    private GraphEditor owner;

    UndoListener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.saveMotif();
    }
}
