/*
 * Rebuilds the sample field's font through applyFont whenever the family box fires an action, such
 * as a new selection.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FontFamilyListener implements ActionListener {

	private TextDialog dialog;

	FontFamilyListener(TextDialog dialog) {
		this.dialog = dialog;
	}
	public final void actionPerformed(ActionEvent ev) {
		this.dialog.applyFont();
	}
}
