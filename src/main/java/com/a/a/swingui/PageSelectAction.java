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
		// getSelectedIndex is -1 when nothing is selected; the preview is still repainted then.
		if (dialog.pageList.getSelectedIndex() >= 0)
			dialog.selectPage(dialog.pageList.getSelectedIndex());

		dialog.preview.repaint();
	}
}
