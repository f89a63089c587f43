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
        GraphEditor a = owner;
        HistoryDialog d = new HistoryDialog(a);
        d.setVisible(true);
        // Nothing changes on cancel; the dialog is disposed either way.
        if (d.getSelectedFile() != null) {
            a.graphView.loadImage(d.getSelectedFile(),a.graphModel);
            a.graphTitle = d.getSelectedFile();
            // zoom comes from the view after loadImage and feeds both rulers, so this
            // must follow the load.
            a.zoom = a.graphView.zoom;
            a.setTitle(a.graphTitle);
            // Scroll ranges are reset to the new image size and moved back to the origin.
            a.verticalScrollBar.setMinimum(0);
            a.verticalScrollBar.setMaximum(a.graphView.imageHeight);
            a.verticalScrollBar.setValue(0);
            a.horizontalScrollBar.setMinimum(0);
            a.horizontalScrollBar.setMaximum(a.graphView.imageWidth);
            a.horizontalScrollBar.setValue(0);
            a.horizontalRuler.setSpacing(a.zoom);
            a.verticalRuler.setSpacing(a.zoom);
        }
        d.dispose();
    }
}
