/*
 * On each scroll bar change, asks the canvas to scroll to the bar's value and writes back the
 * offset the canvas actually keeps, so a refused scroll puts the bar back.
 */
package com.a.a.swingui;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

final class PaletteScrollListener implements AdjustmentListener {
    private ColorPaletteWindow palette;
    PaletteScrollListener(ColorPaletteWindow palette) {
        this.palette = palette;
    }

    public final void adjustmentValueChanged(AdjustmentEvent e) {
         palette.scrollBar.setValue(palette.canvas.scroll(palette.scrollBar.getValue()));
    }

}
