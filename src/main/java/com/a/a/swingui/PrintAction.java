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

		// One page per grid cell, all with this format: 3 columns and 2 rows give 6 pages.
		book.append(new GraphPrintable(dialog, dialog.image, dialog.columns, dialog.rows,
				dialog.cellWidth, dialog.cellHeight), dialog.pageFormat, dialog.columns * dialog.rows);
		dialog.printerJob.setPageable(book);
		dialog.printerJob.setJobName("Print Graph");

		try {
			dialog.printerJob.print();
		} catch (Exception e) {
		}
	}
}
