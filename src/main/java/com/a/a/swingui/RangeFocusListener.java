/*
 * When the From field gains focus, both radio buttons are deselected, so PrintOkListener moves on
 * to parsing the typed page range.
 */
package com.a.a.swingui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class RangeFocusListener extends FocusAdapter {
	private PrintDialog printDialog;

	RangeFocusListener(PrintDialog printDialog) {
		this.printDialog = printDialog;
	}

	/**
	 * focusGained event handler
	 * @param e FocusEvent
	 */
	@Override
	public final void focusGained(FocusEvent e) {
		printDialog.allPagesButton.setSelected(false);
		printDialog.currentPageButton.setSelected(false);
	}
}
