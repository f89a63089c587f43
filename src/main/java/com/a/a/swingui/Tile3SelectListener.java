/*
 * Tile 3 button handler: highlights tile 3 in yellow, returns the previously chosen tile to blue,
 * and sets selection to 3.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Tile3SelectListener implements ActionListener {

	private SymmetryDialog dialog;

	Tile3SelectListener(SymmetryDialog dialog) {
		this.dialog = dialog;
	}
	public final void actionPerformed(ActionEvent ev) {
		this.dialog.highlight(this.dialog.selection, 3);
	}
}
