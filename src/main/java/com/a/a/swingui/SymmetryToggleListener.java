package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Keeps the tile buttons' enabled state in step with the Symmetric checkbox.
 */
final class SymmetryToggleListener implements ActionListener {

	private SymmetryDialog dialog;

	SymmetryToggleListener(SymmetryDialog dialog) {
		this.dialog = dialog;
	}
	public final void actionPerformed(ActionEvent ev) {
		if (!this.dialog.symmetricBox.isSelected()) {
			// Unchecking forces 0 and turns the highlighted tile back to blue. Checking again leaves
			// it at 0 until a tile is clicked.
			this.dialog.highlight(this.dialog.selection, 0);
			this.dialog.tile1Button.setEnabled(false);
			this.dialog.tile2Button.setEnabled(false);
			this.dialog.tile3Button.setEnabled(false);
			this.dialog.tile4Button.setEnabled(false);
		} else {
			this.dialog.tile1Button.setEnabled(true);
			this.dialog.tile2Button.setEnabled(true);
			this.dialog.tile3Button.setEnabled(true);
			this.dialog.tile4Button.setEnabled(true);
		}
	}
}
