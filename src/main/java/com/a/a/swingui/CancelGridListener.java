/*
 * Cancel handler for the grid size dialog that hides it and marks the input as not confirmed.
 */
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
		// With confirmed false, showDialog returns false, and getThreads and getCards return the
		// -1 sentinel values set below.
		dialog.confirmed = false;
		dialog.threads = -1;
		dialog.cards = -1;
		dialog.hide();
	}
}
