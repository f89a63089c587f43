/*
 * Copies the vertical scroll bar's value into the frame's scrollY and repaints the preview panel,
 * which subtracts scrollY from every y it draws.
 */
package com.a.a.swingui;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

final class VerticalScrollListener3 implements AdjustmentListener {
    private ImagePrintFrame adaptee;

    VerticalScrollListener3(ImagePrintFrame adaptee) {
        this.adaptee = adaptee;
    }

    public final void adjustmentValueChanged(AdjustmentEvent e) {
        adaptee.scrollY = adaptee.verticalScroll.getValue();
        adaptee.previewPanel.repaint();
    }
}
