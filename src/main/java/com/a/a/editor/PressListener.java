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
        ImagePanel imagePanel = this.panel;
        MouseEvent e2 = e;
        ImagePanel ip = imagePanel;
        // Records the press point so the first drag compares against it rather than an old
        // position.
        imagePanel.lastX = e2.getX();
        ip.lastY = e2.getY();
    }
}
