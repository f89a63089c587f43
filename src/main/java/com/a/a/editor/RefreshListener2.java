/*
 * Action handler that calls the editor's resizeGraph on every event, ignoring the event's
 * contents.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshListener2 implements ActionListener {
    private GraphEditor owner;

    RefreshListener2(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.resizeGraph();
    }
}
