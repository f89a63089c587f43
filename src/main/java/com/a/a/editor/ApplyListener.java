/*
 * Button handler that calls the editor's openImage on every action event, ignoring the event
 * itself.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyListener implements ActionListener {
    private GraphEditor owner;

    ApplyListener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.openImage();
    }
}
