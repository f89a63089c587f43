/*
 * Lets the user pick a source image in a dialog, shows it on the canvas and then resizes the view
 * scroll bars to it.
 */
package com.pelvator.ui;

import com.a.a.swingui.FileChooserDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for Open Source menu item.
 */
final class OpenSourceListener implements ActionListener {

    private TraceFrame frame;

    OpenSourceListener(TraceFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {

        ImageCanvas graph = frame.graph;

        //----------START - Source Open dialog------------------------------------------
        FileChooserDialog f = new FileChooserDialog(frame, "Open Source", true, (byte) 1);
        f.setVisible(true);
        graph.image = f.getPreviewImage();

        graph.repaint();

        // The scroll ranges are read from the canvas image, so this call has to come after the
        // image is replaced.
        frame.updateScrollBars();

        //--------END - Source Open dialog-------------------------------------------------
    }
}
