/*
 * Opens a colour palette window for the board window, passing it the colour button, whenever the
 * background colour action fires.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BackgroundColorListener implements ActionListener {

    private BoardFrame window;

    BackgroundColorListener(BoardFrame window) {
        this.window = window;
    }

    public final void actionPerformed(ActionEvent ae) {
        ColorPaletteWindow colorChooser = new ColorPaletteWindow(window, window.colorButton);
        colorChooser.display();
    }
}
