package com.a.a.editor;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Scrolls the ImagePanel by dragging. Each event moves the offset by exactly one pixel, however
 * far the pointer moved.
 */
final class DragListener
extends MouseMotionAdapter {
    private ImagePanel panel;

    DragListener(ImagePanel ip) {
        this.panel = ip;
    }

    @Override
    public final void mouseDragged(MouseEvent e) {
        ImagePanel imagePanel = this.panel;
        MouseEvent e2 = e;
        ImagePanel ip = imagePanel;
        // Moving the pointer right lowers offsetX, so the image follows the pointer.
        if (imagePanel.lastX < e2.getX()) {
            ip.offsetX = ip.offsetX - 1;
        } else if (ip.lastX > e2.getX()) {
            ip.offsetX = ip.offsetX + 1;
        }
        if (ip.lastY < e2.getY()) {
            ip.offsetY = ip.offsetY - 1;
        } else if (ip.lastY > e2.getY()) {
            ip.offsetY = ip.offsetY + 1;
        }
        // Requires an image to be set. Offsets stay between 0 and the image's width or height.
        if (ip.offsetX < 0) {
            ip.offsetX = 0;
        } else if (ip.offsetX > ip.image.getWidth()) {
            ip.offsetX = ip.image.getWidth();
        }
        if (ip.offsetY < 0) {
            ip.offsetY = 0;
        } else if (ip.offsetY > ip.image.getHeight()) {
            ip.offsetY = ip.image.getHeight();
        }
        ip.lastX = e2.getX();
        ip.lastY = e2.getY();
        ip.repaint();
    }
}
