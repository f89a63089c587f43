/*
 * Cancel handler for the save dialog. It sets cancelled and hides the dialog, and leaves
 * saveRequested as it was.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveCancelListener implements ActionListener {

    private SaveDialog dialog;

    SaveCancelListener(SaveDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent ae) {
    	dialog.cancelled = true;
    	dialog.setVisible(false);
    }
}
