package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelPointerListener implements ActionListener {

	private MousePointerDialog dialog = null;

	CancelPointerListener(MousePointerDialog dlg) {
		dialog = dlg;
	}

	/**
	 *  to handle the action when the cancel button is clicked.
	 */
	public void actionPerformed(ActionEvent e) {
		// Reset on cancel so a dialog shown again does not keep an earlier OK.
		dialog.accepted = false;
		dialog.setVisible(false);
	}
}
