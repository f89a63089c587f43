package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class for the "OK" button click event.
 *
 * @see         ActionListener
 * @see         ThreadCountDialog
 */
final class OkButtonListener implements ActionListener {

	private ThreadCountDialog dialog;

	OkButtonListener(ThreadCountDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent ae) {
		// confirm() records the answer and then hides the dialog, which lets the modal constructor
		// return.
		dialog.confirm();
	}
}
