/*
 * Tile 4 button handler: highlights tile 4 in yellow, returns the previously chosen tile to blue,
 * and sets selection to 4.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Tile4SelectListener implements ActionListener {

	private SymmetryDialog dialog;

	Tile4SelectListener(SymmetryDialog dialog) {
		this.dialog = dialog;
	}
	public final void actionPerformed(ActionEvent ev) {
		this.dialog.highlight(this.dialog.selection, 4);
	}
}
