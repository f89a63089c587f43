/*
 * Cancel button handler: sets the dialog's selection to -1, which getSelection then reports, and
 * hides the dialog.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener implements ActionListener {

	private SymmetryDialog dialog;

	CancelListener(SymmetryDialog dialog) {
		this.dialog = dialog;
	}
	public final void actionPerformed(ActionEvent ev) {
		this.dialog.selection = -1;
		this.dialog.setVisible(false);
	}
}
