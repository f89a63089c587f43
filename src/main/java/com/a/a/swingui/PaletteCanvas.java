package com.a.a.swingui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * Paints the palette image scaled 20 times, one image pixel per cell, over a grid. scrollOffset
 * counts cells, not pixels.
 */
final class PaletteCanvas extends JPanel {
    BufferedImage image;
    int scrollOffset = 0;
    final ColorPaletteWindow owner;

    public PaletteCanvas(ColorPaletteWindow palette, String name) {
        super();
        owner = palette;

        // load the initially selected palette
        image = palette.loadPalette(name);

        // add handlers

        addMouseListener(new PaletteClickListener(this));

        addMouseMotionListener(new PaletteHoverListener(this));

    }

    // reloads the image for another palette and scrolls back to the start
    final void resetImage(String name) {
        image = null;
        image = owner.loadPalette(name);
        scrollOffset = 0;
    }

    // scrolls only while the rest of the image still fills the panel; returns the offset in use
    final int scroll(int value) {
        if (image == null)
            return 0;

        // getWidth() / 20 is the number of visible columns. A 621-pixel panel shows 31, so an
        // offset is accepted only while at least 31 image columns remain after it.
        if (image.getWidth() - value >= getWidth() / 20)
            scrollOffset = value;

        repaint();
        return scrollOffset;
    }
    
    public final void paint(Graphics g) {
        int j;

        g.setColor(Color.white);
        g.fillRect(0, 0, getWidth(), getHeight());

        if (image != null)
            g.drawImage(image, -scrollOffset * 20, 0, image.getWidth() * 20, image.getHeight() * 20, this);

         // draw lines

        g.setColor(Color.white);

        // White lines at 1, 21, 41... and black lines at 20, 40... give each cell a dark edge next
        // to a light one.
        for (int i = 1; i < getWidth(); ) {
            g.drawLine(i, 0, i, getHeight());
            i += 20;
        }

        for (j = 1; j < getHeight(); j += 20)
            g.drawLine(0, j, getWidth(), j);

        g.setColor(Color.black);

        for (int i = 20; i < getWidth(); ) {
            g.drawLine(i, 0, i, getHeight());
            i += 20;
        }

        for (j = 20; j < getHeight(); j += 20)
            g.drawLine(0, j, getWidth(), j);

        g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
    }

    
}
