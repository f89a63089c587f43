package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OkActionListener implements ActionListener {
    private WeaveLibraryDialog dialog;
    
    OkActionListener(WeaveLibraryDialog dg1) {
    	this.dialog = dg1;
    }

	@Override
	public final void actionPerformed(ActionEvent e) {
		WeaveLibraryDialog dg1 = this.dialog;
		
		// Closes only with a chosen image or with No Weave ticked. Otherwise the click is ignored
		// and the modal dialog stays open.
		if(dg1.noWeaveCheckBox.isSelected() || 
				dg1.selectedImage != null) {
			dg1.setVisible(false);
		}
	}
}
