/*
 * Reveals the chooser's path field and refresh button. It only makes them visible; nothing here
 * fills the path or hides them again.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowPanelsListener implements ActionListener {
	private FileChooserDialog chooser;

	ShowPanelsListener(FileChooserDialog chooser) {
		this.chooser = chooser;
	}

	/**
	 * actionPerformed event handler
	 * @param e ActionEvent
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		chooser.pathField.setVisible(true);
		chooser.refreshButton.setVisible(true);
	}
}
