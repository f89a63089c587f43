/*
 * Closes the file chooser as accepted: confirmed is set to true before the dialog hides, so code
 * that reads confirmed afterwards sees the approval.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApproveActionListener implements ActionListener {
	private FileChooserDialog chooser;

	ApproveActionListener(FileChooserDialog chooser) {
		this.chooser = chooser;
	}

	/**
	 * actionPerformed event handler
	 * @param e ActionEvent
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		chooser.confirmed = true;
		chooser.setVisible(false);
	}
}
