/*
 * Opens the printer's page setup dialog and then rebuilds and repaints the export preview.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PageSetupAction implements ActionListener {

	private ExportDialog dialog = null;

	PageSetupAction(ExportDialog dlg) {
		dialog = dlg;
	}

	/**
	 *  Called when the Setup Page is called.
	 */
	public void actionPerformed(ActionEvent event) {
		// PrinterJob.pageDialog returns the format it was given if the user cancels, so the
		// current format is kept.
		dialog.pageFormat = dialog.printerJob.pageDialog(dialog.pageFormat);
		dialog.updatePreview();
		dialog.preview.repaint();
	}
}
