/*
 * Rebuilds the sample field's font through applyFont whenever the size box fires an action, such
 * as a new selection.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FontSizeListener implements ActionListener {

	private TextDialog dialog;

	FontSizeListener(TextDialog dialog) {
		this.dialog = dialog;
	}
	public final void actionPerformed(ActionEvent ev) {
		this.dialog.applyFont();
	}
}
