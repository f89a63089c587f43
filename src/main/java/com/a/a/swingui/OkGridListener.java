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
		GridSizeDialog dlg = dialog;

		try {
			// Both must parse before closing; otherwise the dialog stays open and both values are
			// -1.
			dlg.cards = Integer.parseInt(dlg.cardsField.getText());
			dlg.threads = Integer.parseInt(dlg.threadsField.getText());
			dlg.confirmed = true;
			dlg.setVisible(false);
		} catch (Exception e) {
			dlg.threads = -1;
			dlg.cards = -1;
		}
	}

}
