/*
 * Keeps the cards value in proportion when the threads field loses focus.
 */
package com.a.a.swingui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class RecalcOnFocusLost extends FocusAdapter {

	private GridSizeDialog dialog = null;

	RecalcOnFocusLost(GridSizeDialog dlg) {
		dialog = dlg;
	}

	/**
	 *  When the threads field loses focus, recalculates the cards in proportion.
	 */
	public void focusLost(FocusEvent event) {
		// This needs both base values to be positive, which also avoids dividing by zero.
		if (dialog.baseThreads > 0 && dialog.baseCards > 0) {
			try {
				int t = Integer.parseInt(dialog.threadsField.getText());

				// The result is truncated toward zero. For example, base 40 threads and 100 cards
				// with 30 typed gives 30*100/40 = 75.
				int c = (int) ((t * (double) dialog.baseCards) / dialog.baseThreads);

				// Text that is not a number throws and is ignored, which leaves the cards field
				// unchanged.
				dialog.cardsField.setText(String.valueOf(c));
			} catch (Exception e) {
			}
		}
	}
}
