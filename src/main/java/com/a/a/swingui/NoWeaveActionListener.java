/*
 * Reacts to the No Weave check box by dropping any picked image when the box becomes ticked;
 * unticking it leaves the selection unchanged.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoWeaveActionListener implements ActionListener {
    private WeaveLibraryDialog dialog;
    
    NoWeaveActionListener(WeaveLibraryDialog dialog) {
    	this.dialog = dialog;
    }

	@Override
	public final void actionPerformed(ActionEvent e) {
		if(dialog.noWeaveCheckBox.isSelected()) {
			dialog.selectedImage = null;
		}
	}
}
