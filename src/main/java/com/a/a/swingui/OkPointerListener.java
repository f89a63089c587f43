package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OkPointerListener implements ActionListener {

	private MousePointerDialog dialog = null;

	OkPointerListener(MousePointerDialog dlg) {
		dialog = dlg;
	}

	/**
	 *  to handle the action when the ok button is clicked.
	 */
	public void actionPerformed(ActionEvent e) {
		// Set before hiding, because hiding the modal dialog returns control to the code reading
		// accepted.
		dialog.accepted = true;
		dialog.setVisible(false);
	}
}
