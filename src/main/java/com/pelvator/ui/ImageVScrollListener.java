package com.pelvator.ui;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
 * Listener for image canvas vertical scroll bar adjustments - pans image vertically.
 */
final class ImageVScrollListener implements AdjustmentListener {

    private TraceFrame frame;

    ImageVScrollListener(TraceFrame frame) {
        this.frame = frame;
    }

    public final void adjustmentValueChanged(AdjustmentEvent e) {

        // Acts on graphModel with both image bar values, so the horizontal offset is kept.
        frame.graphModel.setOffset(frame.imageHScrollBar.getValue(), frame.imageVScrollBar.getValue());
    }
}
