/*
 * Closes the weave dialog on OK only when No Weave is ticked or an image has been picked;
 * otherwise the click does nothing.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OkActionListener implements ActionListener {
    private WeaveLibraryDialog dialog;
    
    OkActionListener(WeaveLibraryDialog dialog) {
    	this.dialog = dialog;
    }

	@Override
	public final void actionPerformed(ActionEvent e) {
		if(dialog.noWeaveCheckBox.isSelected() || 
				dialog.selectedImage != null) {
			dialog.setVisible(false);
		}
	}
}
