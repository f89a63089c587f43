package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class for the "Close" button click event.
 *
 */
final class ClosePreviewListener implements ActionListener {

	private PreviewDialog dialog;

	ClosePreviewListener(PreviewDialog dialog) {

		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent ae) {
		// The dialog is hidden, not disposed, so showDialog can show it again with the canvas
		// state kept.
		dialog.setVisible(false);
	}

}
