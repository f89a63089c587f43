/*
 * Sets the dialog's confirmed flag and hides it, so the caller blocked in the modal setVisible
 * call can read the chosen options.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OkAction implements ActionListener {
	private OptionDialog dialog;
	OkAction(OptionDialog d) {
		dialog=d;
	}

	public final void actionPerformed(ActionEvent e) {
		dialog.confirmed = true;
		dialog.setVisible(false);
	}
}
