package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelGridListener implements ActionListener {

	private GridSizeDialog dialog = null;

	CancelGridListener(GridSizeDialog dlg) {
		dialog = dlg;
	}

	/**
	 * when an action is performed on this dialog.
	 */
	public void actionPerformed(ActionEvent event) {
		GridSizeDialog dlg = dialog;

		// Hiding releases the modal showDialog, which then returns false.
		dlg.confirmed = false;
		dlg.threads = -1;
		dlg.cards = -1;
		dlg.hide();
	}
}
