/*
 * Runs the CodeViewer's goToPage on each action, leaving the page number field as it is, unlike
 * the next and previous listeners.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshListener3
implements ActionListener {
    private CodeViewer frame;

    RefreshListener3(CodeViewer window) {
        this.frame = window;
    }

    @Override
    public final void actionPerformed(ActionEvent ev) {
        this.frame.goToPage();
    }
}
