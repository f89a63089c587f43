/*
 * Scrolls an ImagePanel while the mouse is dragged by stepping its offsets so the image follows
 * the pointer, clamped to the image size. It compares each event with the position PressListener
 * stored in lastX and lastY, then stores the new one.
 */
package com.a.a.editor;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class DragListener
extends MouseMotionAdapter {
    private ImagePanel panel;

    DragListener(ImagePanel ip) {
        this.panel = ip;
    }

    @Override
    public final void mouseDragged(MouseEvent e) {
        // Only the direction counts: a move of 1 or 40 pixels changes the offset by exactly 1.
        if (panel.lastX < e.getX()) {
            panel.offsetX = panel.offsetX - 1;
        } else if (panel.lastX > e.getX()) {
            panel.offsetX = panel.offsetX + 1;
        }
        if (panel.lastY < e.getY()) {
            panel.offsetY = panel.offsetY - 1;
        } else if (panel.lastY > e.getY()) {
            panel.offsetY = panel.offsetY + 1;
        }
        // Offsets stay between 0 and the image width or height, so at most the whole image scrolls
        // out of view.
        if (panel.offsetX < 0) {
            panel.offsetX = 0;
        } else if (panel.offsetX > panel.image.getWidth()) {
            panel.offsetX = panel.image.getWidth();
        }
        if (panel.offsetY < 0) {
            panel.offsetY = 0;
        } else if (panel.offsetY > panel.image.getHeight()) {
            panel.offsetY = panel.image.getHeight();
        }
        // The next drag event compares against this point.
        panel.lastX = e.getX();
        panel.lastY = e.getY();
        panel.repaint();
    }
}
