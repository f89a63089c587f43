/*
 * Cancel handler for the file chooser: it clears selectedPath to null and then hides the dialog,
 * so a cancelled dialog always leaves no path.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelAction implements ActionListener {
    private FileChooserDialog2 chooser;

    CancelAction(FileChooserDialog2 dialog) {
        chooser = dialog;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        chooser.selectedPath = null;
        chooser.setVisible(false);
    }
}
