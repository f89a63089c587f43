/*
 * No handler for the save dialog. It clears both saveRequested and cancelled, then hides the
 * dialog so confirm returns false.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveNoListener implements ActionListener {

    private SaveDialog dialog;

    SaveNoListener(SaveDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent ae) {
    	dialog.saveRequested = false;
    	dialog.cancelled = false;
    	dialog.setVisible(false);
    }
}
