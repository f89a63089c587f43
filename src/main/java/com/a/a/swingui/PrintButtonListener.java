/*
 * Builds a Book when the print button is pressed. Tile mode 0 prints the already rendered
 * previewImage as one page, with rows of -1 as the flag. Otherwise one PagePrinter covers pageRows
 * * pageCols pages of sourceImage, picking each tile by page index.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.Book;

final class PrintButtonListener implements ActionListener {
    private ImagePrintFrame adaptee;

    PrintButtonListener(ImagePrintFrame adaptee) {
        this.adaptee = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        Book book = new Book();
        if (adaptee.layoutOptions.getTileMode() == 0)
            book.append(new PagePrinter(adaptee, adaptee.previewImage, -1, -1, adaptee.pageWidth, adaptee.pageHeight),
                    adaptee.pageFormat, 1);
        else
            book.append(new PagePrinter(adaptee, adaptee.sourceImage, adaptee.pageRows, adaptee.pageCols,
                    adaptee.pageWidth, adaptee.pageHeight), adaptee.pageFormat, adaptee.pageRows * adaptee.pageCols);
        adaptee.printerJob.setPageable(book);
        adaptee.printerJob.setJobName("Print Design");
        try {
            // print runs without a print dialog, and any exception ends the call without a
            // message.
            adaptee.printerJob.print();
        } catch (Exception ree) {
        }
    }
}
