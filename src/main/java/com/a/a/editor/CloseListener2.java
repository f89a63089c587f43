/*
 * Hides the given CodeViewer window whenever its action fires; setVisible(false) hides it without
 * disposing it.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseListener2
implements ActionListener {
    private CodeViewer frame;

    CloseListener2(CodeViewer window) {
        this.frame = window;
    }

    @Override
    public final void actionPerformed(ActionEvent ev) {
        frame.setVisible(false);
    }
}
