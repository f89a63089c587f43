package com.pelvator.ui;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
 * Listener for the main graph panel's vertical scroll bar - updates canvas display offset.
 */
final class ScrollViewAltListener implements AdjustmentListener {

    private TraceFrame frame;

    ScrollViewAltListener(TraceFrame frame) {
        this.frame = frame;
    }

    public final void adjustmentValueChanged(AdjustmentEvent e) {

        // Reads both scroll bars, so a vertical move keeps the current horizontal offset
        // unchanged.
        frame.graph.setOffset(frame.hScrollBar.getValue(), frame.vScrollBar.getValue());
    }
}
