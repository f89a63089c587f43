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

    /**
     * Asks whether to start a new code file, then opens a GraphEditorFrame on the selection or the
     * whole image.
     */
    public final void actionPerformed(ActionEvent e) {
        GraphEditor a = owner;
        SaveDialog w = new SaveDialog(a, (byte) 2);
        w.setTitle("Code Create");
        w.setPath("Create New Code File?");
        w.setMessage("");
        w.setVisible(true);
        if (!w.isCancelled()) {
            try {
                // A fresh file is started when the dialog reports saved or none exists yet: page
                // setup is asked again, temp/code.txt is truncated and the counter label resets to
                // 0.
                if (w.isSaved() || a.codeFilePath.equals("new")) {
                    a.printerJob = PrinterJob.getPrinterJob();
                    a.pageFormat = a.printerJob.pageDialog(a.printerJob.defaultPage());
                    a.codeFilePath = "temp/code.txt";
                    a.valueLabel.setText("0");
                    a.printWriter = new PrintWriter(new FileOutputStream("temp/code.txt", false));
                } else {
                    // Otherwise appends to the existing file and keeps the current printer and
                    // page settings.
                    a.printWriter = new PrintWriter(new FileOutputStream("temp/code.txt", true));
                }
            } catch (Exception ex) {
                // Without the code file no code could be written, so no code window opens.
                JOptionPane.showMessageDialog(a, "ERROR: " + ex.getMessage());
                return;
            }

            BufferedImage image = a.graphModel.cropToRectangle(a.graphView.getSelectionRect());
            // A null crop falls back to the whole image; getSubimage shares pixel data with the
            // model image rather than copying it.
            if (image == null) {
                image = a.graphModel.image.getSubimage(0, 0, a.graphModel.image.getWidth(), a.graphModel.image.getHeight());
            }
            GraphEditorFrame d = new GraphEditorFrame(image,a.zoom,a.graphView.majorGridColor, a.graphView.midGridColor, a.graphView.minorGridColor, null);
            d.initializePrinter(a.printerJob,a.pageFormat,a.printWriter,a.valueLabel);
            d.setHeaders(a.graphTitle,a.headerOption,a.headerText,a.footerText,a.pageNumOption,a.valueLabel);
            d.setVisible(true);
        }
    }
}
