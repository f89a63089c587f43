/*
 * Registered on the All Page button, this blanks the From and To fields and deselects Current
 * Page, so All Page is the only choice PrintOkListener finds selected.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearRangeCurrentListener implements ActionListener {
	private PrintDialog printDialog;

	ClearRangeCurrentListener(PrintDialog printDialog) {
		this.printDialog = printDialog;
	}

	/**
	 * actionPerformed event handler
	 * @param e ActionEvent
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		printDialog.fromField.setText("");
		printDialog.toField.setText("");
		printDialog.currentPageButton.setSelected(false);
	}
}
