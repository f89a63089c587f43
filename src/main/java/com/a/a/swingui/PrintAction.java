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
		ExportDialog dlg = dialog;
		Book book = new Book();

		// One page per grid cell, all with this format: 3 pages down and 2 across give 6 pages.
		book.append(new GraphPrintable(dlg, dlg.image, dlg.pagesDown, dlg.pagesAcross,
				dlg.cellWidth, dlg.cellHeight), dlg.pageFormat, dlg.pagesDown * dlg.pagesAcross);
		dlg.printerJob.setPageable(book);
		dlg.printerJob.setJobName("Print Graph");

		try {
			dlg.printerJob.print();
		} catch (Exception e) {
		}
	}
}
