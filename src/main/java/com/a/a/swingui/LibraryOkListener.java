package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LibraryOkListener implements ActionListener {

	private LibraryChooserDialog dialog = null;

	LibraryOkListener(LibraryChooserDialog dlg) {
		dialog = dlg;
	}

	public void actionPerformed(ActionEvent e) {
		// Without a chosen folder the click is ignored and the dialog stays open.
		if (dialog.libraryList.getSelectedIndex() >= 0) {
			dialog.selectedPath = dialog.libraryRoot + "/" + dialog.libraryList.getSelectedValue();
			dialog.setVisible(false);
		}
	}

}
