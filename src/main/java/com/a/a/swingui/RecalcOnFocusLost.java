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
		GridSizeDialog dlg = dialog;

		// Both bases must be positive, which also keeps the division below from dividing by zero.
		if (dlg.baseThreads > 0 && dlg.baseCards > 0) {
			try {
				// Text that is not a whole number throws and leaves cards unchanged.
				int t = Integer.parseInt(dlg.threadsField.getText());

				// Double arithmetic, truncated: bases 40 threads and 12 cards, new 25 threads
				// gives 7.5, shown as 7.
				int c = (int) ((t * (double) dlg.baseCards) / dlg.baseThreads);

				dlg.cardsField.setText(String.valueOf(c));
			} catch (Exception e) {
			}
		}
	}
}
