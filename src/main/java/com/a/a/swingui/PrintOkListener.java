/*
 * Accepts the print dialog. It takes the range mode from the radio buttons or the typed page
 * numbers, stores the combo index as the print option and hides the dialog.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrintOkListener implements ActionListener {
	private PrintDialog printDialog;

	PrintOkListener(PrintDialog printDialog) {
		this.printDialog = printDialog;
	}

	/**
	 * actionPerformed event handler
	 * @param e ActionEvent
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		printDialog.approved = true;
		if (printDialog.allPagesButton.isSelected()) {
			printDialog.rangeMode = 0;
		}
		else if (printDialog.currentPageButton.isSelected()) {
			printDialog.rangeMode = 1;
		}
		else {
			// If either number fails to parse, or from is not below to, the method returns with
			// the dialog still open and approved already true. For example, 3 to 7 gives mode 2,
			// but 7 to 3 or 5 to 5 does not.
			try {
				printDialog.fromPage = Integer.parseInt(printDialog.fromField.getText());
			}
			catch (Exception ex) {
				return;
			}
			try {
				printDialog.toPage = Integer.parseInt(printDialog.toField.getText());
			}
			catch (Exception ex) {
				return;
			}
			if (printDialog.fromPage >= printDialog.toPage) {
				return;
			}
			printDialog.rangeMode = 2;
		}
		printDialog.printOption = (byte) printDialog.printRangeCombo.getSelectedIndex();
		printDialog.setVisible(false);
	}
}
