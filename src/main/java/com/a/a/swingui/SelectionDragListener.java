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
        // Raw panel coordinates are kept first, so the edge checks below compare against the
        // panel's own size.
        panel.dialog.spareC = mouseEvent.getX();
        panel.dialog.spareD = mouseEvent.getY();
        // Scroll when the drag reaches the panel edges
        if (panel.dialog.spareC >= panel.getWidth() - 4)
            panel.dialog.scrollTo(panel.dialog.offsetX + 5, panel.dialog.offsetY);
        else if (panel.dialog.spareC < 0)
            panel.dialog.scrollTo(panel.dialog.offsetX - 5, panel.dialog.offsetY);
        if (panel.dialog.spareD >= panel.getHeight() - 4)
            panel.dialog.scrollTo(panel.dialog.offsetX, panel.dialog.offsetY + 5);
        else if (panel.dialog.spareD < 0)
            panel.dialog.scrollTo(panel.dialog.offsetX, panel.dialog.offsetY - 5);
        // Converted after any scroll, so the updated offsetX and offsetY apply; the conversion
        // matches the one in SelectionPressListener.
        panel.dialog.spareC = panel.dialog.spareC/panel.dialog.zoom + panel.dialog.offsetX;
        panel.dialog.spareD = panel.dialog.spareD/panel.dialog.zoom + panel.dialog.offsetY;
        // Keeps the point within the first and last column and row of sourceImage.
        if (panel.dialog.spareC >= panel.dialog.sourceImage.getWidth())
            panel.dialog.spareC =  panel.dialog.sourceImage.getWidth() - 1;
        if (panel.dialog.spareD >= panel.dialog.sourceImage.getHeight())
            panel.dialog.spareD =  panel.dialog.sourceImage.getHeight() - 1;
        if (panel.dialog.spareC < 0)
            panel.dialog.spareC = 0;
        if (panel.dialog.spareD < 0)
            panel.dialog.spareD = 0;

        // 4: new rectangle; 30-33: move the left, right, top or bottom edge
        switch (panel.mode) {
            case 4:
                // Minimum and maximum keep X0 <= X1 and Y0 <= Y1 whatever the drag direction:
                // anchor x 30 and current x 12 give X0 12 and X1 30.
                panel.dialog.selectX0 = panel.dialog.spareA < panel.dialog.spareC ? panel.dialog.spareA : panel.dialog.spareC;
                panel.dialog.selectX1 = panel.dialog.spareA < panel.dialog.spareC ? panel.dialog.spareC : panel.dialog.spareA;
                panel.dialog.selectY0 = panel.dialog.spareB < panel.dialog.spareD ? panel.dialog.spareB : panel.dialog.spareD;
                panel.dialog.selectY1 = panel.dialog.spareB < panel.dialog.spareD ? panel.dialog.spareD : panel.dialog.spareB;
                panel.drawSelection();
                // Set only after a new rectangle is drawn; the edge modes below act only once it
                // is true.
                panel.dialog.selecting = true;
                break;
            case 30:
                // The strict comparison keeps the left edge left of the right edge, so the
                // rectangle never flips or collapses to zero width.
                if (panel.dialog.spareC < panel.dialog.selectX1 && panel.dialog.selecting) {
                    panel.dialog.selectX0 = panel.dialog.spareC;
                    panel.drawSelection();
                }
                break;
            case 31:
                // Likewise keeps the right edge strictly right of the left edge.
                if (panel.dialog.spareC > panel.dialog.selectX0 && panel.dialog.selecting) {
                    panel.dialog.selectX1 = panel.dialog.spareC;
                    panel.drawSelection();
                }
                break;
            case 32:
                // Keeps the top edge strictly above the bottom edge.
                if (panel.dialog.spareD < panel.dialog.selectY1 && panel.dialog.selecting) {
                    panel.dialog.selectY0 = panel.dialog.spareD;
                    panel.drawSelection();
                }
                break;
            case 33:
                // Keeps the bottom edge strictly below the top edge.
                if (panel.dialog.spareD > panel.dialog.selectY0 && panel.dialog.selecting) {
                    panel.dialog.selectY1 = panel.dialog.spareD;
                    panel.drawSelection();
                }
                break;
        }
    }
}
