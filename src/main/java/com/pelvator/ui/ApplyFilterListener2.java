package com.pelvator.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for Reduce Color button - reduces the colors of the current image, showing a wait cursor meanwhile.
 */
final class ApplyFilterListener2 implements ActionListener {

    private TraceFrame frame;

    ApplyFilterListener2(TraceFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {

        frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));

        // posterizeImage runs on the calling thread. The frame does not respond until it returns,
        // and the wait cursor covers that time.
        frame.graph.posterizeImage();

        frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
}
