package com.pelvator.ui;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
 * Listener for the main graph panel's horizontal scroll bar - updates canvas display offset.
 */
final class ScrollViewListener implements AdjustmentListener {

    private TraceFrame frame;

    ScrollViewListener(TraceFrame frame) {
        this.frame = frame;
    }

    public final void adjustmentValueChanged(AdjustmentEvent e) {

        // Both bars' values are always passed together. A horizontal move therefore keeps the
        // current vertical offset.
        frame.graph.setOffset(frame.hScrollBar.getValue(), frame.vScrollBar.getValue());
    }
}
