package com.pelvator.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for Rotate 180° button - rotates image by 180 degrees and updates scroll bars.
 */
final class Rotate180Listener implements ActionListener {

    private TraceFrame frame;

    Rotate180Listener(TraceFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {

        frame.graph.rotateImage(180);

        // Runs after the rotation, so the scroll ranges come from the canvas size after rotating.
        frame.updateScrollBars();
    }
}
