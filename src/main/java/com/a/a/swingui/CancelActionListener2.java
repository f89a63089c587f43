/*
 * Handles the Cancel button by clearing the weave dialog's chosen image and hiding the dialog, so
 * getSelectedImage afterwards returns null.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelActionListener2 implements ActionListener {
    private WeaveLibraryDialog dialog;
    
    CancelActionListener2(WeaveLibraryDialog dialog) {
    	this.dialog = dialog;
    }

	@Override
	public final void actionPerformed(ActionEvent e) {
		dialog.selectedImage = null;
		dialog.setVisible(false);
	}
}
