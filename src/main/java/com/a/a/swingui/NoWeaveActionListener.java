package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoWeaveActionListener implements ActionListener {
    private WeaveLibraryDialog dialog;
    
    NoWeaveActionListener(WeaveLibraryDialog dg1) {
    	this.dialog = dg1;
    }

	/**
	 * Ticking clears any chosen image. Unticking restores nothing, and a later slot press sets an
	 * image again.
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		WeaveLibraryDialog dg1 = this.dialog;
		
		if(dg1.noWeaveCheckBox.isSelected()) {
			dg1.selectedImage = null;
		}
	}
}
