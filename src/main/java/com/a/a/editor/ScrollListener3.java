package com.a.a.editor;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

final class ScrollListener3
implements AdjustmentListener {
    private CodeViewer frame;

    ScrollListener3(CodeViewer window) {
        this.frame = window;
    }

    @Override
    public final void adjustmentValueChanged(AdjustmentEvent event) {
        // The horizontal bar drives columnOffset, which PreviewPanel multiplies by charWidth as a
        // column offset.
        this.frame.columnOffset = this.frame.horizontalScrollBar.getValue();
        this.frame.pageView.repaint();
    }
}
