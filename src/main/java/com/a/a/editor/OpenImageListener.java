/*
 * Lets the user pick a file in a HistoryDialog. When one is chosen, the graph view loads it into
 * the model, and graphTitle and the window title take the file name. Both scroll bars then span
 * the new image size starting at 0, and both rulers are spaced by the new zoom.
 */
package com.a.a.editor;

import com.a.a.swingui.HistoryDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenImageListener implements ActionListener {
    private GraphEditor owner;

    OpenImageListener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        HistoryDialog d = new HistoryDialog(owner);
        d.setVisible(true);
        if (d.getSelectedFile() != null) {
            owner.graphView.loadImage(d.getSelectedFile(),owner.graphModel);
            owner.graphTitle = d.getSelectedFile();
            // zoom comes from the view after loadImage and feeds both rulers, so this
            // must follow the load.
            owner.zoom = owner.graphView.zoom;
            owner.setTitle(owner.graphTitle);
            owner.verticalScrollBar.setMinimum(0);
            owner.verticalScrollBar.setMaximum(owner.graphView.imageHeight);
            owner.verticalScrollBar.setValue(0);
            owner.horizontalScrollBar.setMinimum(0);
            owner.horizontalScrollBar.setMaximum(owner.graphView.imageWidth);
            owner.horizontalScrollBar.setValue(0);
            owner.horizontalRuler.setSpacing(owner.zoom);
            owner.verticalRuler.setSpacing(owner.zoom);
        }
        // The dialog is disposed whether or not a file was chosen.
        d.dispose();
    }
}
