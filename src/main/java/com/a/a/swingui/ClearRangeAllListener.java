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
		PrintDialog dlg = this.printDialog;
		// Choosing Current Page discards any typed range and deselects All Page, so only one
		// choice stays active.
		dlg.fromField.setText("");
		dlg.toField.setText("");
		dlg.allPagesButton.setSelected(false);
	}
}
