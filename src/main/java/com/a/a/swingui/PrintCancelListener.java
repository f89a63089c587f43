/*
 * Closes the print dialog as declined: approved is cleared before hiding, so a true left by an
 * earlier OK does not survive a cancel.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrintCancelListener implements ActionListener {
	private PrintDialog printDialog;

	PrintCancelListener(PrintDialog printDialog) {
		this.printDialog = printDialog;
	}

	/**
	 * actionPerformed event handler
	 * @param e ActionEvent
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		printDialog.approved = false;
		printDialog.setVisible(false);
	}
}
