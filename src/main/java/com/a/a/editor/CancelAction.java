/*
 * Clears the dialog's confirmed flag and hides it, which returns control to whoever showed the
 * modal dialog.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelAction implements ActionListener {
	private OptionDialog dialog;
	CancelAction(OptionDialog d) {
		dialog=d;
	}
	public final void actionPerformed(ActionEvent e) {
		dialog.confirmed = false;
		dialog.setVisible(false);
	}
}
