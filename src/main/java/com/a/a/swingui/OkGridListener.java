package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * to handle the Ok button in the grid size configuration dialog.
 * 
 */
final class OkGridListener implements ActionListener {

	private GridSizeDialog dialog = null;

	OkGridListener(GridSizeDialog dlg) {
		dialog = dlg;
	}

	/**
	 * when an actionis performed on the dialog.
	 */
	public void actionPerformed(ActionEvent event) {
		try {
			// Both must parse before closing; otherwise the dialog stays open and both values are
			// -1.
			dialog.cards = Integer.parseInt(dialog.cardsField.getText());
			dialog.threads = Integer.parseInt(dialog.threadsField.getText());
			dialog.confirmed = true;
			dialog.setVisible(false);
		} catch (Exception e) {
			dialog.threads = -1;
			dialog.cards = -1;
		}
	}

}
