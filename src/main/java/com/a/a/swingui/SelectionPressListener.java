/*
 * Starts a selection drag. It maps the press point from panel to image coordinates and stores it
 * as both the anchor and the current point on panel.dialog.
 */
package com.a.a.swingui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SelectionPressListener
    extends MouseAdapter {

    private ImagePanel panel;

    SelectionPressListener(ImagePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void mousePressed(MouseEvent mouseEvent) {
        panel.dialog.anchorX = panel.dialog.currentX = mouseEvent.getX()/panel.dialog.zoom + panel.dialog.offsetX;
        panel.dialog.anchorY = panel.dialog.currentY = mouseEvent.getY()/panel.dialog.zoom + panel.dialog.offsetY;
        if (panel.dialog.currentX >= panel.dialog.sourceImage.getWidth())
            panel.dialog.currentX =  panel.dialog.sourceImage.getWidth() - 1;
        if (panel.dialog.currentY >= panel.dialog.sourceImage.getHeight())
            panel.dialog.currentY =  panel.dialog.sourceImage.getHeight() - 1;
        // Copies the point after it has been clamped to the last column and row, so the anchor and
        // the current point match.
        panel.dialog.anchorX = panel.dialog.currentX;
        panel.dialog.anchorY = panel.dialog.currentY;
    }
}
