/*
 * Closes the file chooser as declined: confirmed is cleared before the dialog hides, so a true
 * left by an earlier approve is overwritten.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelActionListener implements ActionListener {
	private FileChooserDialog chooser;

	CancelActionListener(FileChooserDialog chooser) {
		this.chooser = chooser;
	}

	/**
	 * actionPerformed event handler
	 * @param e ActionEvent
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		chooser.confirmed = false;
		chooser.setVisible(false);
	}
}
