package com.pelvator.ui;

import com.a.a.swingui.ColorPaletteWindow;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for the output color button - opens the color palette window.
 */
final class OpenTraceListener implements ActionListener {

    private TraceFrame frame;

    OpenTraceListener(TraceFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {

        // Each click opens a new palette window. It is handed outputColorButton, whose property
        // changes TraceFrame watches.
        ColorPaletteWindow cp = new ColorPaletteWindow(frame, frame.outputColorButton);
        cp.display();
    }
}
