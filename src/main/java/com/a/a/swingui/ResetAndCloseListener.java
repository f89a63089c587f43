/*
 * Clears the chosen history image and hides the dialog.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetAndCloseListener implements ActionListener {

	private GraphHistoryDialog dialog = null;

	ResetAndCloseListener(GraphHistoryDialog dlg) {
		dialog = dlg;
	}

	/**
	 *  when the reset is requested.
	 */
	public void actionPerformed(ActionEvent e) {
		// With currentImage null, the caller sees that no image was chosen.
		dialog.currentImage = null;
		dialog.setVisible(false);
	}
}
