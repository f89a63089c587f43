/*
 * Hides the About dialog and then disposes it when its OK button is pressed, which releases the
 * window's native screen resources.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for the About dialog's "OK" button.
 *
 */
final class CloseDialogListener implements ActionListener {

	private AboutDialog dialog;

	CloseDialogListener(AboutDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent e) {
		dialog.setVisible(false);
		dialog.dispose();
	}

}
