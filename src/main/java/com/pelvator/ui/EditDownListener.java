package com.pelvator.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for Edit Down button - sets the canvas tool mode.
 */
final class EditDownListener implements ActionListener {

    private TraceFrame frame;

    EditDownListener(TraceFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {

        // Mode 33 is passed unchanged. Left uses 30, select 4, pen 3.
        frame.graph.setMode(ImageCanvas.MOVEDOWN);
    }
}
