/*
 * Keeps the graph view in step with the vertical scroll bar. On every adjustment it passes both
 * bars' current values to the graph as its offset.
 */
package com.a.a.swingui;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

final class VerticalScrollListener4 implements AdjustmentListener {

    private BoardFrame window;

    VerticalScrollListener4(BoardFrame window) {
        this.window = window;
    }

    public final void adjustmentValueChanged(AdjustmentEvent ae) {
        window.graph.setOffset(window.horizontalScrollBar.getValue(),
                window.verticalScrollBar.getValue());
    }
}
