package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PageSelectAction implements ActionListener {

	private ExportDialog dialog = null;

	PageSelectAction(ExportDialog dlg) {
		dialog = dlg;
	}

	/**
	 *  when a page is selected in the page list.
	 */
	public void actionPerformed(ActionEvent event) {
		ExportDialog dlg = dialog;

		// getSelectedIndex is -1 when nothing is selected; the preview is still repainted then.
		if (dlg.pageList.getSelectedIndex() >= 0)
			dlg.selectPage(dlg.pageList.getSelectedIndex());

		dlg.preview.repaint();
	}
}
