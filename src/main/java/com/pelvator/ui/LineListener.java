/*
 * Switches the canvas to pen mode on a click; the frame attaches it to penButton, not to
 * lineButton.
 */
package com.pelvator.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for Pen button
 */
final class LineListener implements ActionListener {

    private TraceFrame frame;

    LineListener(TraceFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        frame.graph.setMode(ImageCanvas.PEN);
    }
}
