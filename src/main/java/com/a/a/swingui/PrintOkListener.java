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
		PrintDialog dlg = this.printDialog;
		dlg.approved = true;
		if (dlg.allPagesButton.isSelected()) {
			dlg.rangeMode = 0;
		}
		else if (dlg.currentPageButton.isSelected()) {
			dlg.rangeMode = 1;
		}
		else {
			// Neither radio button selected means a page range. Unparsable fields, or from not
			// below to, leave the dialog open with rangeMode unchanged.
			try {
				dlg.fromPage = Integer.parseInt(dlg.fromField.getText());
			}
			catch (Exception ex) {
				return;
			}
			try {
				dlg.toPage = Integer.parseInt(dlg.toField.getText());
			}
			catch (Exception ex) {
				return;
			}
			if (dlg.fromPage >= dlg.toPage) {
				return;
			}
			dlg.rangeMode = 2;
		}
		dlg.printOption = (byte) dlg.printRangeCombo.getSelectedIndex();
		dlg.setVisible(false);
	}
}
