/*
 * Updates a rectangular selection on a zoomed, scrolled image while the mouse is dragged over an
 * ImagePanel. Each event turns the mouse position into image coordinates, scrolling by five when
 * the pointer nears or leaves an edge, and clamps the point inside sourceImage. The panel's mode
 * then decides whether the drag draws a new rectangle from the anchor set on press or moves one
 * edge of it. All of this state lives on panel.dialog and is shared with SelectionPressListener.
 */
package com.a.a.swingui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class SelectionDragListener extends MouseMotionAdapter {

    private ImagePanel panel;

    SelectionDragListener(ImagePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void mouseDragged(MouseEvent mouseEvent) {
        panel.dialog.currentX = mouseEvent.getX();
        panel.dialog.currentY = mouseEvent.getY();
        // Scroll when the drag reaches the panel edges
        if (panel.dialog.currentX >= panel.getWidth() - 4)
            panel.dialog.scrollTo(panel.dialog.offsetX + 5, panel.dialog.offsetY);
        else if (panel.dialog.currentX < 0)
            panel.dialog.scrollTo(panel.dialog.offsetX - 5, panel.dialog.offsetY);
        // Tested apart from the horizontal edge, so a diagonal drag past a corner scrolls both
        // ways in one event.
        if (panel.dialog.currentY >= panel.getHeight() - 4)
            panel.dialog.scrollTo(panel.dialog.offsetX, panel.dialog.offsetY + 5);
        else if (panel.dialog.currentY < 0)
            panel.dialog.scrollTo(panel.dialog.offsetX, panel.dialog.offsetY - 5);
        // Converts panel pixels to image pixels, using the offsets after any scroll above: with
        // zoom 2 and offsetX 10, x 30 becomes 25.
        panel.dialog.currentX = panel.dialog.currentX/panel.dialog.zoom + panel.dialog.offsetX;
        panel.dialog.currentY = panel.dialog.currentY/panel.dialog.zoom + panel.dialog.offsetY;
        // Keeps the point within the first and last column and row of sourceImage.
        if (panel.dialog.currentX >= panel.dialog.sourceImage.getWidth())
            panel.dialog.currentX =  panel.dialog.sourceImage.getWidth() - 1;
        if (panel.dialog.currentY >= panel.dialog.sourceImage.getHeight())
            panel.dialog.currentY =  panel.dialog.sourceImage.getHeight() - 1;
        if (panel.dialog.currentX < 0)
            panel.dialog.currentX = 0;
        if (panel.dialog.currentY < 0)
            panel.dialog.currentY = 0;

        // 4: new rectangle; 30-33: move the left, right, top or bottom edge
        switch (panel.mode) {
            // Anchor and current point are ordered so that X0 <= X1 and Y0 <= Y1: anchorX 50
            // dragged to 20 gives selectX0 20 and selectX1 50.
            case 4:
                panel.dialog.selectX0 = panel.dialog.anchorX < panel.dialog.currentX ? panel.dialog.anchorX : panel.dialog.currentX;
                panel.dialog.selectX1 = panel.dialog.anchorX < panel.dialog.currentX ? panel.dialog.currentX : panel.dialog.anchorX;
                panel.dialog.selectY0 = panel.dialog.anchorY < panel.dialog.currentY ? panel.dialog.anchorY : panel.dialog.currentY;
                panel.dialog.selectY1 = panel.dialog.anchorY < panel.dialog.currentY ? panel.dialog.currentY : panel.dialog.anchorY;
                panel.drawSelection();
                panel.dialog.selecting = true;
                break;
            // Edge moves need a rectangle already drawn by a mode 4 drag, and each edge must stay
            // strictly inside its opposite edge, so an edge move never makes X0 reach X1 or Y0
            // reach Y1.
            case 30:
                if (panel.dialog.currentX < panel.dialog.selectX1 && panel.dialog.selecting) {
                    panel.dialog.selectX0 = panel.dialog.currentX;
                    panel.drawSelection();
                }
                break;
            case 31:
                if (panel.dialog.currentX > panel.dialog.selectX0 && panel.dialog.selecting) {
                    panel.dialog.selectX1 = panel.dialog.currentX;
                    panel.drawSelection();
                }
                break;
            case 32:
                if (panel.dialog.currentY < panel.dialog.selectY1 && panel.dialog.selecting) {
                    panel.dialog.selectY0 = panel.dialog.currentY;
                    panel.drawSelection();
                }
                break;
            case 33:
                if (panel.dialog.currentY > panel.dialog.selectY0 && panel.dialog.selecting) {
                    panel.dialog.selectY1 = panel.dialog.currentY;
                    panel.drawSelection();
                }
                break;
        }
    }
}
