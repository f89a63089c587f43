/*
 * Asks through a SaveDialog whether to start a new code file, then opens temp/code.txt for writing
 * and shows a GraphEditorFrame over the selected part of the image, or over the whole image when
 * nothing is selected. Starting afresh, or when codeFilePath is still "new", also runs the page
 * setup dialog, truncates the file and resets the line-count label to 0. Otherwise output is
 * appended to the existing file. The printer job, page format, writer and label are kept on the
 * editor and handed to the frame.
 */
package com.a.a.editor;

import com.a.a.swingui.SaveDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.awt.print.PrinterJob;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import javax.swing.JOptionPane;

final class CreateCodeListener implements ActionListener {

    private GraphEditor owner;

    CreateCodeListener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        SaveDialog w = new SaveDialog(owner, (byte) 2);
        w.setTitle("Code Create");
        w.setPath("Create New Code File?");
        w.setMessage("");
        w.setVisible(true);
        if (!w.isCancelled()) {
            try {
                if (w.isSaved() || owner.codeFilePath.equals("new")) {
                    owner.printerJob = PrinterJob.getPrinterJob();
                    owner.pageFormat = owner.printerJob.pageDialog(owner.printerJob.defaultPage());
                    owner.codeFilePath = "temp/code.txt";
                    owner.codeLineCountLabel.setText("0");
                    owner.printWriter = new PrintWriter(new FileOutputStream("temp/code.txt", false));
                } else {
                    // Append mode keeps the code already written, and the earlier page format and
                    // line count stay as they were.
                    owner.printWriter = new PrintWriter(new FileOutputStream("temp/code.txt", true));
                }
            } catch (Exception ex) {
                // Without the code file no code could be written, so no code window opens.
                JOptionPane.showMessageDialog(owner, "ERROR: " + ex.getMessage());
                return;
            }

            BufferedImage image = owner.graphModel.cropToRectangle(owner.graphView.getSelectionRect());
            if (image == null) {
                // getSubimage over the full bounds shares pixel data with the model image rather
                // than copying it.
                image = owner.graphModel.image.getSubimage(0, 0, owner.graphModel.image.getWidth(), owner.graphModel.image.getHeight());
            }
            GraphEditorFrame d = new GraphEditorFrame(image,owner.zoom,owner.graphView.majorGridColor, owner.graphView.midGridColor, owner.graphView.minorGridColor, null);
            d.initializePrinter(owner.printerJob,owner.pageFormat,owner.printWriter,owner.codeLineCountLabel);
            d.setHeaders(owner.graphTitle,owner.headerOption,owner.headerText,owner.footerText,owner.pageNumOption,owner.codeLineCountLabel);
            d.setVisible(true);
        }
    }
}
