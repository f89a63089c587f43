package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LibraryCancelListener implements ActionListener {

	private LibraryChooserDialog dialog = null;

	LibraryCancelListener(LibraryChooserDialog dlg) {
		dialog = dlg;
	}

	public void actionPerformed(ActionEvent e) {
		// Cleared first, so the caller reads null after Cancel.
		dialog.selectedPath = null;
		dialog.setVisible(false);
	}

}
