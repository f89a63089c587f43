package com.pelvator.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for Zoom Out button - decreases zoom level on the canvas.
 */
final class ZoomOutListener implements ActionListener {

    private TraceFrame frame;

    ZoomOutListener(TraceFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {

        --frame.zoomLevel;

        // The level never drops below 1. Zooming out at 1 yields 0, which is set back to 1.
        if (frame.zoomLevel <= 0) {
            frame.zoomLevel = 1;
        }

        frame.graph.setZoom(frame.zoomLevel);
    }
}
