package com.pelvator.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for Rotate 270° button - rotates image by 270 degrees and updates scroll bars.
 */
final class Rotate270Listener implements ActionListener {

    private TraceFrame frame;

    Rotate270Listener(TraceFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {

        frame.graph.rotateImage(270);

        // Runs after the rotation, so the scroll ranges use the canvas dimensions as they are
        // after the turn.
        frame.updateScrollBars();
    }
}
