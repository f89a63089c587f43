package com.pelvator.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for Pick Color button - sets canvas to color picker mode.
 */
final class PickColorListener implements ActionListener {

    private TraceFrame frame;

    PickColorListener(TraceFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {

        // Mode 28 is passed unchanged. Select uses 4.
        frame.graph.setMode(ImageCanvas.PICKCOL);
    }
}
