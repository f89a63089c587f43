/*
 * Does the same as ScrollListener: any adjustment passes both scroll bars' current values to
 * scrollTo, horizontal first.
 */
package com.a.a.editor;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

final class ScrollListener2 implements AdjustmentListener {

    private GraphEditor owner;

    ScrollListener2(GraphEditor p) {
        owner = p;
    }

    public final void adjustmentValueChanged(AdjustmentEvent e) {
        owner.scrollTo(owner.horizontalScrollBar.getValue(), owner.verticalScrollBar.getValue());
    }
}
