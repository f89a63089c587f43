/*
 * Yes handler for the save dialog. It sets saveRequested, clears cancelled, and hides the dialog
 * so confirm returns true.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveYesListener implements ActionListener {

    private SaveDialog dialog;

    SaveYesListener(SaveDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent ae) {
    	dialog.saveRequested = true;
    	dialog.cancelled = false;
    	dialog.setVisible(false);
    }
}
