package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearListener implements ActionListener {
    private GraphEditor owner;

    ClearListener(GraphEditor p) {
        owner = p;
    }

    /**
     * Delegates to loadMotif; nothing from the event is used.
     */
    public final void actionPerformed(ActionEvent e) {
        owner.loadMotif();
    }
}
