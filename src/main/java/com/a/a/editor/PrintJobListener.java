package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

final class PrintJobListener implements ActionListener {
    private GraphEditor owner;

    PrintJobListener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        GraphEditor a = owner;
        // Does nothing while the code path is still "new"; CreateCodeListener replaces it when it
        // sets printerJob and pageFormat.
        if (!a.codeFilePath.equals("new")) {
            BufferedImage image = a.graphModel.cropToRectangle(a.graphView.getSelectionRect());
            // Without a selection the viewer measures its text on the whole image, as Create does.
            if (image == null) {
                image = a.graphModel.image;
            }
            CodeViewer b = new CodeViewer(a.printerJob, a.pageFormat, image, null, a.codeLineCountLabel);
            b.setHeaders(a.graphTitle, a.headerOption, a.headerText, a.footerText, a.pageNumOption);
            b.display();
        }
    }
}
