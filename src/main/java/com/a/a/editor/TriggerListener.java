/*
 * Action handler that calls showMousePointerOptions on the editor each time it fires; the event is
 * not used.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TriggerListener implements ActionListener {

    private GraphEditor owner;

    TriggerListener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.showMousePointerOptions();
    }
}
