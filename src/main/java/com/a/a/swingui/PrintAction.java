package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.Book;

final class PrintAction implements ActionListener {

	private ExportDialog dialog = null;

	PrintAction(ExportDialog dlg) {
		dialog = dlg;
	}

	/**
	 *  Called when the Print is called.
	 */
	public void actionPerformed(ActionEvent event) {
		Book book = new Book();

		// One page per grid cell, all with this format: 3 pages down and 2 across give 6 pages.
		book.append(new GraphPrintable(dialog, dialog.image, dialog.pagesDown, dialog.pagesAcross,
				dialog.cellWidth, dialog.cellHeight), dialog.pageFormat, dialog.pagesDown * dialog.pagesAcross);
		dialog.printerJob.setPageable(book);
		dialog.printerJob.setJobName("Print Graph");

		try {
			dialog.printerJob.print();
		} catch (Exception e) {
		}
	}
}
