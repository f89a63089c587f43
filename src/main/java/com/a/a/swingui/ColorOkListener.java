/*
 * OK handler for the colour chooser dialog. It sets confirmed to true and hides the dialog, so a
 * blocked modal caller resumes.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ColorOkListener implements ActionListener {

    private ColorChooserDialog dialog;

    ColorOkListener(ColorChooserDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent ae) {
    	dialog.confirmed = true;
    	dialog.setVisible(false);
    }
}
