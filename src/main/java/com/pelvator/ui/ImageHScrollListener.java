package com.pelvator.ui;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
 * Listener for image canvas horizontal scroll bar adjustments - pans image horizontally.
 */
final class ImageHScrollListener implements AdjustmentListener {

    private TraceFrame frame;

    ImageHScrollListener(TraceFrame frame) {
        this.frame = frame;
    }

    public final void adjustmentValueChanged(AdjustmentEvent e) {

        // Pans graphModel, not the canvas. Both image bars are read so the other axis stays where
        // it is.
        frame.graphModel.setOffset(frame.imageHScrollBar.getValue(), frame.imageVScrollBar.getValue());
    }
}
