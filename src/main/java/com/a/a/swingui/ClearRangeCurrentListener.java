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
		PrintDialog dlg = this.printDialog;
		// Choosing All Page discards any typed range and deselects Current Page, so only one
		// choice stays active.
		dlg.fromField.setText("");
		dlg.toField.setText("");
		dlg.currentPageButton.setSelected(false);
	}
}
