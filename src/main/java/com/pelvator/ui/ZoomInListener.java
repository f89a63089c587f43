package com.pelvator.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for Zoom In button - increases zoom level on the canvas.
 */
final class ZoomInListener implements ActionListener {

    private TraceFrame frame;

    ZoomInListener(TraceFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {

        ++frame.zoomLevel;

        // The level is capped at 10. Zooming in from 10 stays at 10.
        if (frame.zoomLevel > 10) {
            frame.zoomLevel = 10;
        }

        frame.graph.setZoom(frame.zoomLevel);
    }
}
