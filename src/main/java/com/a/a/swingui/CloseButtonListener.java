/*
 * Each click hides the palette window and then disposes it, so closing releases the window's
 * native resources instead of only hiding it.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseButtonListener implements ActionListener {
    private ColorPaletteWindow palette;

    CloseButtonListener(ColorPaletteWindow palette) {
        this.palette = palette;
    }

    public final void actionPerformed(ActionEvent e) {
        palette.setVisible(false);
        palette.dispose();
    }

}
