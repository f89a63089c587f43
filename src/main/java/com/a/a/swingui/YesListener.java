package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class YesListener implements ActionListener {

	private YesNoDialog dialog = null;

	YesListener(YesNoDialog dlg) {
		dialog = dlg;
	}

	/**
	 *  to handle the action when the yes button is pressed.
	 */
	public void actionPerformed(ActionEvent e) {
		// Set before hiding, so ask, released by the hide, returns true.
		dialog.answer = true;
		dialog.setVisible(false);
	}
}
