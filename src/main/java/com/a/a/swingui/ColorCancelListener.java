/*
 * Cancel handler for the colour chooser dialog. It marks the dialog as not confirmed and hides it,
 * which lets a blocked modal caller resume.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ColorCancelListener implements ActionListener {

    private ColorChooserDialog dialog;

    ColorCancelListener(ColorChooserDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent ae) {
    	dialog.confirmed = false;
    	dialog.setVisible(false);
    }
}
