package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoListener implements ActionListener {

	private YesNoDialog dialog = null;

	NoListener(YesNoDialog dlg) {
		dialog = dlg;
	}

	/**
	 *  to handle the action when the no button is pressed.
	 */
	public void actionPerformed(ActionEvent e) {
		// Set before hiding, so ask, released by the hide, returns false.
		dialog.answer = false;
		dialog.setVisible(false);
	}
}
