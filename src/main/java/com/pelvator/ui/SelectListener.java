package com.pelvator.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for Select button - sets canvas to selection mode.
 */
final class SelectListener implements ActionListener {

    private TraceFrame frame;

    SelectListener(TraceFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {

        // Mode 4 is passed as is. Pen uses 3 and pick colour 28.
        frame.graph.setMode(ImageCanvas.SELECT);
    }
}
