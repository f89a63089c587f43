/*
 * Cancel handler for the new-folder dialog; it empties the name field before hiding, so
 * showAndGetName returns an empty string after a cancel.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelFolderListener implements ActionListener {

	private NewFolderDialog dialog = null;

	CancelFolderListener(NewFolderDialog dlg) {
		dialog = dlg;
	}

	public void actionPerformed(ActionEvent e) {
		dialog.nameField.setText("");
		dialog.setVisible(false);
	}

}
