/*
 * When the chooser's selection names a different palette, stores that name in the window and has
 * the canvas reload and repaint it; picking the palette already shown does nothing, so repeated
 * events reload only once.
 */
package com.a.a.swingui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class PaletteSelectListener implements ItemListener {
    private ColorPaletteWindow palette;

    PaletteSelectListener(ColorPaletteWindow palette) {
        this.palette = palette;
    }

    public final void itemStateChanged(ItemEvent e) {
        String newName = (String)palette.paletteChooser.getSelectedItem();

        if (!palette.paletteName.equals(newName)) {
            palette.paletteName = newName;
            palette.canvas.resetImage(palette.paletteName);
            palette.canvas.repaint();

        }
    }

}
