/*
 * Undoes edits by painting the backup originalImage over the canvas image and then repainting.
 * Without a backup, only the repaint happens.
 */
package com.pelvator.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for Undo button - restores original image (backup) to the canvas.
 */
final class RepaintListener implements ActionListener {

    private TraceFrame frame;

    RepaintListener(TraceFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {

        ImageCanvas graph = frame.graph;

        if (graph.originalImage != null) {
            // The backup is drawn into the existing image object, not swapped in for it, so the
            // canvas keeps its current image size.
            graph.image.getGraphics().drawImage(graph.originalImage, 0, 0, graph);
        }

        graph.repaint();
    }
}
