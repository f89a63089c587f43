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
        CodeViewer codeViewer = this.frame;
        // The horizontal bar drives columnOffset, which PreviewPanel multiplies by charWidth as a
        // column offset.
        codeViewer.columnOffset = codeViewer.horizontalScrollBar.getValue();
        codeViewer.pageView.repaint();
    }
}
