package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseDialogListener2 implements ActionListener {

	private GraphHistoryDialog dialog = null;

	CloseDialogListener2(GraphHistoryDialog dlg) {
		dialog = dlg;
	}

	/**
	 *  Closes the dialog once an image has been chosen.
	 */
	public void actionPerformed(ActionEvent e) {
		// The click is ignored until an image is chosen, so the dialog stays open.
		if (dialog.currentImage != null) {
			dialog.setVisible(false);
		}
	}
}
