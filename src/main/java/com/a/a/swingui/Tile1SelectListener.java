/*
 * Tile 1 button handler: highlights tile 1 in yellow, returns the previously chosen tile to blue,
 * and sets selection to 1.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Tile1SelectListener implements ActionListener {

	private SymmetryDialog dialog;

	Tile1SelectListener(SymmetryDialog dialog) {
		this.dialog = dialog;
	}
	public final void actionPerformed(ActionEvent ev) {
		this.dialog.highlight(this.dialog.selection, 1);
	}
}
