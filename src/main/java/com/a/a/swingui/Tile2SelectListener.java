/*
 * Tile 2 button handler: highlights tile 2 in yellow, returns the previously chosen tile to blue,
 * and sets selection to 2.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Tile2SelectListener implements ActionListener {

	private SymmetryDialog dialog;

	Tile2SelectListener(SymmetryDialog dialog) {
		this.dialog = dialog;
	}
	public final void actionPerformed(ActionEvent ev) {
		this.dialog.highlight(this.dialog.selection, 2);
	}
}
