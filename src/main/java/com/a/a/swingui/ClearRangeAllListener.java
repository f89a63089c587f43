/*
 * Registered on the Current Page button, this empties both page-range fields and deselects All
 * Page, so Current Page stays the only selected choice.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearRangeAllListener implements ActionListener {
	private PrintDialog printDialog;

	ClearRangeAllListener(PrintDialog printDialog) {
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
		printDialog.allPagesButton.setSelected(false);
	}
}
