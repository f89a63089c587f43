package com.pelvator.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for Edit Left button - sets the canvas tool mode.
 */
final class EditLeftListener implements ActionListener {

    private TraceFrame frame;

    EditLeftListener(TraceFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {

        // Mode 30 is passed as is. The down button uses 33 and select uses 4.
        frame.graph.setMode(ImageCanvas.MOVELEFT);
    }
}
