/*
 * Opens a CodeViewer for printing, using the printer job, page format and line-count label
 * prepared by the Create action. It does nothing while codeFilePath is still "new", as it is
 * before Create has set it.
 */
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
        if (!owner.codeFilePath.equals("new")) {
            BufferedImage image = owner.graphModel.cropToRectangle(owner.graphView.getSelectionRect());
            // Without a selection the viewer measures its text on the whole image, as Create does.
            if (image == null) {
                image = owner.graphModel.image;
            }
            CodeViewer viewer = new CodeViewer(owner.printerJob, owner.pageFormat, image, null, owner.codeLineCountLabel);
            viewer.setHeaders(owner.graphTitle, owner.headerOption, owner.headerText, owner.footerText, owner.pageNumOption);
            viewer.display();
        }
    }
}
