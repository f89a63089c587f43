/*
 * Scroll bar handler that moves the editor view to the current values of both bars, whichever bar
 * moved.
 */
package com.a.a.editor;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

final class ScrollListener implements AdjustmentListener {
    private GraphEditor owner;

    ScrollListener(GraphEditor p) {
        owner = p;
    }

    public final void adjustmentValueChanged(AdjustmentEvent e) {
        owner.scrollTo(owner.horizontalScrollBar.getValue(),owner.verticalScrollBar.getValue());
    }
}
