package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for the CopyGraphDialog's "Cancel" button: closes the dialog with no result.
 *
 */
final class CopyCancelListener implements ActionListener {

	private CopyGraphDialog dialog;

	CopyCancelListener(CopyGraphDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent e) {
		dialog.result = null;
		dialog.setVisible(false);
	}

}
