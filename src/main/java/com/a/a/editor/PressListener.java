/*
 * Records where the mouse was pressed on an ImagePanel so DragListener can compare the first drag
 * event against it.
 */
package com.a.a.editor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class PressListener
extends MouseAdapter {
    private ImagePanel panel;

    PressListener(ImagePanel ip) {
        this.panel = ip;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        this.panel.lastX = e.getX();
        this.panel.lastY = e.getY();
    }
}
