package com.pelvator.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for Rotate 90° button - rotates image by 90 degrees and updates scroll bars.
 */
final class Rotate90Listener implements ActionListener {

    private TraceFrame frame;

    Rotate90Listener(TraceFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {

        frame.graph.rotateImage(90);

        // Runs after rotating, so the ranges are read from the canvas size after the turn.
        frame.updateScrollBars();
    }
}
