/*
 * OK button handler: with Symmetric unchecked it forces selection to 0; otherwise it keeps the
 * current tile number, or 0 if none was clicked, then hides the dialog.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OkListener implements ActionListener {

	private SymmetryDialog dialog;

	OkListener(SymmetryDialog dialog) {
		this.dialog = dialog;
	}
	public final void actionPerformed(ActionEvent ev) {
		if (!this.dialog.symmetricBox.isSelected())
			this.dialog.selection = 0;
		this.dialog.setVisible(false);
	}
}
