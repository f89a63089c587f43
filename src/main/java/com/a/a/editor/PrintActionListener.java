/*
 * Handles the print command: shows a PrintDialog and, when it is approved, copies temp/code.txt to
 * a new temporary path kept on the frame, then wraps a PagePrinter in a one-section Book and sends
 * it to the frame's printJob. The dialog's range mode picks the setup: 1 prints one sheet of the
 * page now loaded, 0 every page filtered by the odd or even option, and 2 adds a from-to range.
 * Copy and print failures are dropped without a message.
 */
package com.a.a.editor;

import com.a.a.swingui.PrintDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.Book;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintWriter;

final class PrintActionListener
implements ActionListener {
    private CodeViewer frame;

    PrintActionListener(CodeViewer cv) {
        this.frame = cv;
    }

    @Override
    public final void actionPerformed(ActionEvent a) {
        // The choice is read right after setVisible returns.
        PrintDialog pdiag = new PrintDialog(this.frame, "Print", true);
        pdiag.setVisible(true);
        if (pdiag.isApproved()) {
            String line;
            // copy the generated code into a fresh temporary file before printing
            try {
                // Both streams close through try-with-resources; if temp/code.txt cannot be
                // opened, tempFilePath keeps its old value and printing still goes ahead.
                try (BufferedReader in = new BufferedReader(new FileReader("temp/code.txt"))) {
                    // A fresh path is taken on every approved print, before the copy is written.
                    this.frame.tempFilePath = CodeViewer.newTempPath();
                    try (PrintWriter writer = new PrintWriter(new FileOutputStream(this.frame.tempFilePath))) {
                        line = "";
                        while ((line = in.readLine()) != null) {
                            writer.println(line);
                        }
                    }
                }
            }
            catch (Exception e) {
                // empty catch block
            }
            // Mode 1: the Book holds one page, and pageMode 1 makes PagePrinter draw the frame's
            // current page without loading another.
            if (pdiag.getRangeMode() == 1) {
                Book book = new Book();
                PagePrinter printer = new PagePrinter(this.frame);
                printer.pageMode = 1;
                book.append(printer, this.frame.pageFormat, 1);
                this.frame.printJob.setPageable(book);
                this.frame.printJob.setJobName("Print Code");
                try {
                    this.frame.printJob.print();
                }
                catch (Exception e) {
                    // empty catch block
                }
            } else if (pdiag.getRangeMode() == 0) {
                // Mode 0: the Book declares pageCount pages; PagePrinter maps each sheet to the
                // next page matching the parity option and ends the job when none are left.
                Book book = new Book();
                PagePrinter printer = new PagePrinter(this.frame);
                printer.pageMode = -1;
                printer.pageParity = pdiag.getPrintOption();
                book.append(printer, this.frame.pageFormat, this.frame.pageCount);
                this.frame.printJob.setPageable(book);
                this.frame.printJob.setJobName("Print Code");
                try {
                    this.frame.printJob.print();
                }
                catch (Exception e) {
                    // empty catch block
                }
            } else if (pdiag.getRangeMode() == 2) {
                // Mode 2 adds a 1-based inclusive range: with from 3, to 5 and the odd option,
                // pages 3 and 5 print. Any other mode prints nothing, though the copy has already
                // been made.
                Book book = new Book();
                PagePrinter printer = new PagePrinter(this.frame);
                printer.pageMode = -1;
                printer.pageParity = pdiag.getPrintOption();
                printer.firstPage = pdiag.getFromPage();
                printer.lastPage = pdiag.getToPage();
                book.append(printer, this.frame.pageFormat, this.frame.pageCount);
                this.frame.printJob.setPageable(book);
                this.frame.printJob.setJobName("Print Code");
                try {
                    this.frame.printJob.print();
                }
                catch (Exception e) {
                    // empty catch block
                }
            }
        }
    }
}
