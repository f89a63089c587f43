package com.a.a.board;

import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Listener for <i>ImageCanvas</i> related mouse events.
 */
final class CanvasMouseListener
    extends MouseAdapter
{
    private ImageCanvas canvas;

    /**
     * Creates a new CanvasMouseListener.
     * @param canvas <i>ImageCanvas</i> instance to which this listener is bound.
     */
    CanvasMouseListener(ImageCanvas canvas)
    {
        this.canvas = canvas;
    }

    /**
     * Invoked when a mouse button has been pressed on a component.
     * @param e Mouse event
     */
    @Override
    public final void mousePressed(MouseEvent e)
    {
        // Converts screen to image coordinates. For example, x 45 at zoom 2 with scrollX 10 gives
        // 45 / 2 + 10 = 32.
        canvas.startX = e.getX() / canvas.zoom + canvas.scrollX;
        canvas.startY = e.getY() / canvas.zoom + canvas.scrollY;
        // Every press drops the previous selection, and the end point and rectangle start at the
        // press point, so a click without a drag draws nothing of an earlier drag on release.
        canvas.hasSelection = false;
        canvas.endX = canvas.startX;
        canvas.endY = canvas.startY;
        canvas.selX = canvas.startX;
        canvas.selY = canvas.startY;
        canvas.selWidth = 0;
        canvas.selHeight = 0;

        // For 28, mouseMoved has already copied the hovered pixel into penColor, so the press only
        // ends picking. For 3, a click with no drag still leaves a mark.
        switch (canvas.tool) {
            case 28:
                // a color has been picked, go back to the initial tool
                canvas.tool = 9;
                break;
            case 3:
                if (canvas.image != null)
                {
                    canvas.drawPoint(canvas.startX, canvas.startY);
                }
                break;
        }
    }

    /**
     * Invoked when a mouse button has been released on a component.
     * @param e Mouse event
     */
    @Override
    public final void mouseReleased(MouseEvent e)
    {
        Graphics imgGraphics;

        // As in mouseDragged, nothing is done before an image is set.
        if (canvas.image == null)
        {
            return;
        }

        // Writes into the image using the end point and selection fields as the press set them or
        // the last mouseDragged changed them. The drag itself only drew a preview on the panel.
        switch (canvas.tool) {
            case 0:
                imgGraphics = canvas.image.getGraphics();
                imgGraphics.setColor(canvas.penColor);
                imgGraphics.drawLine(canvas.startX, canvas.startY, canvas.endX, canvas.endY);
                canvas.repaint();
                break;
            case 1:
                imgGraphics = canvas.image.getGraphics();
                imgGraphics.setColor(canvas.penColor);
                imgGraphics.drawRect(canvas.selX, canvas.selY, canvas.selWidth, canvas.selHeight);
                canvas.repaint();
                break;
            case 6:
                imgGraphics = canvas.image.getGraphics();
                imgGraphics.setColor(canvas.penColor);
                imgGraphics.fillRect(canvas.selX, canvas.selY, canvas.selWidth, canvas.selHeight);
                canvas.repaint();
                break;
        }
    }
}
