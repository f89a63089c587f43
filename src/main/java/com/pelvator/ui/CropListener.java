/*
 * Crops the canvas to the active selection when the crop button is clicked. Both the canvas image
 * and its backup are replaced by copies of the selected rectangle. Without an active selection
 * nothing happens.
 */
package com.pelvator.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

/**
 * Listener for crop tool button - crops the image to the user-selected area
 */
final class CropListener implements ActionListener {

    private TraceFrame frame;

    CropListener(TraceFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {

        ImageCanvas graph = frame.graph;

        // The flag is cleared first, so a second click does nothing until selectionActive is set
        // again.
        if (graph.selectionActive) {
            graph.selectionActive = false;
            // originalImage gets its own copy of the cropped area, so Undo (RepaintListener)
            // afterwards restores the cropped picture rather than the uncropped one.
            graph.originalImage = new BufferedImage(graph.rectW, graph.rectH, BufferedImage.TYPE_INT_RGB);
            graph.originalImage.getGraphics().drawImage(graph.image.getSubimage(graph.selMinX, graph.selMinY, graph.rectW, graph.rectH), 0, 0, graph);
            graph.image = null;
            graph.image = new BufferedImage(graph.rectW, graph.rectH, BufferedImage.TYPE_INT_RGB);
            graph.image.getGraphics().drawImage(graph.originalImage, 0, 0, graph);
            if (graph.preview != null) {
                graph.setPreview(graph.preview);
            }
            graph.repaint();
        }
    }
}
