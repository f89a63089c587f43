/*
 * Turns pointer motion over an ImageCanvas into colour sampling and drag previews, reading and
 * writing the canvas's package-private fields directly. Moving the mouse with tool 28 copies the
 * image pixel under the pointer into penColor and the colour button. Dragging first auto-scrolls
 * near the panel edges, then turns the pointer into image coordinates in endX/endY and, depending
 * on tool, stamps a point, previews a line or rectangle, or marks a selection. It relies on
 * CanvasMouseListener.mousePressed having set startX/startY before the drag, and on mouseReleased
 * to write lines and rectangles into the image from the endX/endY and sel fields left here.
 */
package com.a.a.board;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Listener for <i>ImageCanvas</i> related motion events.
 */
final class CanvasMotionListener
    extends MouseMotionAdapter
{
    /**
     * Shared with the canvas's own paint code and with CanvasMouseListener; every handler here
     * works through this reference, so the listener keeps no state of its own.
     */
    private ImageCanvas canvas;

    /**
     * Creates a new CanvasMotionListener.
     * @param canvas <i>ImageCanvas</i> instance to which this listener is bound.
     */
    CanvasMotionListener(ImageCanvas canvas)
    {
        this.canvas = canvas;
    }

    /**
     * Invoked when the mouse has been moved on a component (with no
     * buttons down).
     *
     * @param e Mouse event.
     */
    @Override
    public final void mouseMoved(MouseEvent e)
    {
        // Sampling happens only for tool 28; the next press makes the mouse listener set tool back
        // to 9, so one click ends sampling. Without an image there is nothing to read.
        if (canvas.tool == 28 && canvas.image != null)
        {
            // Panel pixels map to image pixels by integer division by zoom plus the scroll offset,
            // e.g. x 37 at zoom 4 with scrollX 10 gives 37 / 4 + 10 = 19.
            int x = e.getX() / canvas.zoom + canvas.scrollX;
            int y = e.getY() / canvas.zoom + canvas.scrollY;

            // Past the right or bottom image edge the point is pulled back to the last column or
            // row, so getRGB stays in range when the panel is larger than the zoomed image.
            if (x >= canvas.image.getWidth())
            {
                x = canvas.image.getWidth() - 1;
            }

            if (y >= canvas.image.getHeight())
            {
                y = canvas.image.getHeight() - 1;
            }

            // getRGB returns packed RGB and this Color constructor uses only the low 24 bits, so
            // the picked colour is opaque.
            canvas.penColor = new Color(canvas.image.getRGB(x, y));
            // Setting both colours on the button shows the picked colour live as the pointer
            // moves.
            canvas.colorButton.setBackground(canvas.penColor);
            canvas.colorButton.setForeground(canvas.penColor);
        }
    }

    /**
     * Invoked when the mouse button has been moved on a component (with button
     * down).
     *
     * @param e Mouse event.
     */
    @Override
    public final void mouseDragged(MouseEvent e)
    {
        // As in mouseMoved, nothing is done before an image is set.
        if (canvas.image == null)
        {
            return;
        }

        // endX/endY hold panel coordinates at first, because the edge tests below work in panel
        // pixels; they become image coordinates only afterwards.
        canvas.endX = e.getX();
        canvas.endY = e.getY();

        // A drag within 4 pixels of the right edge, or past the left edge, scrolls 5 image pixels
        // that way; e.g. on a 400-wide panel any x of 396 or more scrolls right. setScrollPosition
        // clamps at 0 and repaints.
        if (canvas.endX >= canvas.getWidth() - 4)
        {
            canvas.setScrollPosition(canvas.scrollX + 5, canvas.scrollY);
        }
        else if (canvas.endX < 0)
        {
            canvas.setScrollPosition(canvas.scrollX - 5, canvas.scrollY);
        }

        // Same rule vertically; a horizontal and a vertical scroll can both happen in one event.
        if (canvas.endY >= canvas.getHeight() - 4)
        {
            canvas.setScrollPosition(canvas.scrollX, canvas.scrollY + 5);
        }
        else if (canvas.endY < 0)
        {
            canvas.setScrollPosition(canvas.scrollX, canvas.scrollY - 5);
        }

        // Converted with the scroll position just updated, so a point dragged past an edge lands
        // on the newly revealed image pixels.
        canvas.endX = canvas.endX / canvas.zoom + canvas.scrollX;
        canvas.endY = canvas.endY / canvas.zoom + canvas.scrollY;

        // Clamped as in mouseMoved, so the point and the rectangles built from it stay within the
        // image's right and bottom edges.
        if (canvas.endX >= canvas.image.getWidth())
        {
            canvas.endX = canvas.image.getWidth() - 1;
        }

        if (canvas.endY >= canvas.image.getHeight())
        {
            canvas.endY = canvas.image.getHeight() - 1;
        }

        Graphics panelGraphics;

        // Tools not listed keep only the updated endX/endY and any scroll.
        switch (canvas.tool) {
            // Freehand drawing: each drag event stamps a pen square into both the image and the
            // panel through drawPoint, so the stroke is kept without waiting for release.
            case 3:
                canvas.drawPoint(canvas.endX, canvas.endY);
                break;
            // Line preview: the whole image is drawn again to erase the previous preview, then a
            // line from the press point to the current point goes on the panel only; mouseReleased
            // draws the lasting line into the image.
            case 0:
                // Drawing through getGraphics bypasses paint, so the grid and selection outline
                // that paint adds are missing until the next repaint.
                panelGraphics = canvas.getGraphics();
                // Same placement as paint uses: shifted by the scroll offset and scaled by zoom,
                // e.g. scrollX 10 at zoom 3 puts image column 0 at panel x -30.
                panelGraphics.drawImage(canvas.image,
                                        -canvas.scrollX * canvas.zoom,
                                        -canvas.scrollY* canvas.zoom,
                                        canvas.image.getWidth() * canvas.zoom,
                                        canvas.image.getHeight() * canvas.zoom,
                                        canvas);
                panelGraphics.setColor(canvas.penColor);
                // Each end is mapped back to the panel by (image coordinate - scroll) * zoom, e.g.
                // startX 12 with scrollX 10 at zoom 3 gives panel x 6.
                panelGraphics.drawLine( (canvas.startX - canvas.scrollX) *
                                       canvas.zoom,
                                       (canvas.startY - canvas.scrollY) *
                                       canvas.zoom,
                                       (canvas.endX - canvas.scrollX) * canvas.zoom,
                                       (canvas.endY - canvas.scrollY) * canvas.zoom);
                break;
            // Filled rectangle preview; the rectangle is also kept in the sel fields so
            // mouseReleased can fill the same area into the image.
            case 6:
                // selX/selY become the top-left corner and the sizes stay non-negative whichever
                // way the drag runs, on both axes; e.g. startX 30 and endX 20 give selX 20 and
                // selWidth 10.
                if (canvas.startX > canvas.endX)
                {
                    canvas.selX = canvas.endX;
                    canvas.selWidth = canvas.startX - canvas.endX;
                }
                else
                {
                    canvas.selX = canvas.startX;
                    canvas.selWidth = canvas.endX - canvas.startX;
                }

                if (canvas.startY > canvas.endY)
                {
                    canvas.selY = canvas.endY;
                    canvas.selHeight = canvas.startY - canvas.endY;
                }
                else
                {
                    canvas.selY = canvas.startY;
                    canvas.selHeight = canvas.endY - canvas.startY;
                }

                panelGraphics = canvas.getGraphics();

                panelGraphics.drawImage(canvas.image,
                                        -canvas.scrollX * canvas.zoom,
                                        -canvas.scrollY* canvas.zoom,
                                        canvas.image.getWidth() * canvas.zoom,
                                        canvas.image.getHeight() * canvas.zoom,
                                        canvas);
                // The preview uses the pen colour, the same colour mouseReleased fills with.
                panelGraphics.setColor(canvas.penColor);
                panelGraphics.fillRect( (canvas.selX - canvas.scrollX) *
                                       canvas.zoom,
                                       (canvas.selY - canvas.scrollY) *
                                       canvas.zoom,
                                       canvas.selWidth * canvas.zoom,
                                       canvas.selHeight * canvas.zoom);
                panelGraphics.fillRect( (canvas.selX - canvas.scrollX) *
                                       canvas.zoom,
                                       (canvas.selY - canvas.scrollY) *
                                       canvas.zoom,
                                       canvas.selWidth * canvas.zoom,
                                       canvas.selHeight * canvas.zoom);
                panelGraphics.fillRect( (canvas.selX - canvas.scrollX) *
                                       canvas.zoom,
                                       (canvas.selY - canvas.scrollY) *
                                       canvas.zoom,
                                       canvas.selWidth * canvas.zoom,
                                       canvas.selHeight * canvas.zoom);
                panelGraphics.fillRect( (canvas.selX - canvas.scrollX) *
                                       canvas.zoom,
                                       (canvas.selY - canvas.scrollY) *
                                       canvas.zoom,
                                       canvas.selWidth * canvas.zoom,
                                       canvas.selHeight * canvas.zoom);
                // Marks the selection so the canvas's paint outlines it and cropToSelection can
                // use it; the next mousePressed clears it.
                canvas.hasSelection = true;
                break;
            // Outline rectangle: same corner normalising and preview as the filled case but with
            // drawRect; mouseReleased draws the same outline into the image.
            case 1:
                if (canvas.startX > canvas.endX)
                {
                    canvas.selX = canvas.endX;
                    canvas.selWidth = canvas.startX - canvas.endX;
                }
                else
                {
                    canvas.selX = canvas.startX;
                    canvas.selWidth = canvas.endX - canvas.startX;
                }

                if (canvas.startY > canvas.endY)
                {
                    canvas.selY = canvas.endY;
                    canvas.selHeight = canvas.startY - canvas.endY;
                }
                else
                {
                    canvas.selY = canvas.startY;
                    canvas.selHeight = canvas.endY - canvas.startY;
                }

                panelGraphics = canvas.getGraphics();

                panelGraphics.drawImage(canvas.image,
                                        -canvas.scrollX * canvas.zoom,
                                        -canvas.scrollY* canvas.zoom,
                                        canvas.image.getWidth() * canvas.zoom,
                                        canvas.image.getHeight() * canvas.zoom,
                                        canvas);
                panelGraphics.setColor(canvas.penColor);
                panelGraphics.drawRect( (canvas.selX - canvas.scrollX) *
                                       canvas.zoom,
                                       (canvas.selY - canvas.scrollY) *
                                       canvas.zoom,
                                       canvas.selWidth * canvas.zoom,
                                       canvas.selHeight * canvas.zoom);
                panelGraphics.drawRect( (canvas.selX - canvas.scrollX) *
                                       canvas.zoom,
                                       (canvas.selY - canvas.scrollY) *
                                       canvas.zoom,
                                       canvas.selWidth * canvas.zoom,
                                       canvas.selHeight * canvas.zoom);
                panelGraphics.drawRect( (canvas.selX - canvas.scrollX) *
                                       canvas.zoom,
                                       (canvas.selY - canvas.scrollY) *
                                       canvas.zoom,
                                       canvas.selWidth * canvas.zoom,
                                       canvas.selHeight * canvas.zoom);
                panelGraphics.drawRect( (canvas.selX - canvas.scrollX) *
                                       canvas.zoom,
                                       (canvas.selY - canvas.scrollY) *
                                       canvas.zoom,
                                       canvas.selWidth * canvas.zoom,
                                       canvas.selHeight * canvas.zoom);
                canvas.hasSelection = true;
                break;
            // Selection only: the green outline goes on the panel and nothing is written into the
            // image, as mouseReleased has no case for this tool; the rectangle is left for
            // cropToSelection.
            case 4:
                if (canvas.startX > canvas.endX)
                {
                    canvas.selX = canvas.endX;
                    canvas.selWidth = canvas.startX - canvas.endX;
                }
                else
                {
                    canvas.selX = canvas.startX;
                    canvas.selWidth = canvas.endX - canvas.startX;
                }

                if (canvas.startY > canvas.endY)
                {
                    canvas.selY = canvas.endY;
                    canvas.selHeight = canvas.startY - canvas.endY;
                }
                else
                {
                    canvas.selY = canvas.startY;
                    canvas.selHeight = canvas.endY - canvas.startY;
                }

                panelGraphics = canvas.getGraphics();

                panelGraphics.drawImage(canvas.image,
                                        -canvas.scrollX * canvas.zoom,
                                        -canvas.scrollY* canvas.zoom,
                                        canvas.image.getWidth() * canvas.zoom,
                                        canvas.image.getHeight() * canvas.zoom,
                                        canvas);
                panelGraphics.setColor(Color.green);
                panelGraphics.drawRect( (canvas.selX - canvas.scrollX) *
                                       canvas.zoom,
                                       (canvas.selY - canvas.scrollY) *
                                       canvas.zoom,
                                       canvas.selWidth * canvas.zoom,
                                       canvas.selHeight * canvas.zoom);
                panelGraphics.drawRect( (canvas.selX - canvas.scrollX) *
                                       canvas.zoom,
                                       (canvas.selY - canvas.scrollY) *
                                       canvas.zoom,
                                       canvas.selWidth * canvas.zoom,
                                       canvas.selHeight * canvas.zoom);
                panelGraphics.drawRect( (canvas.selX - canvas.scrollX) *
                                       canvas.zoom,
                                       (canvas.selY - canvas.scrollY) *
                                       canvas.zoom,
                                       canvas.selWidth * canvas.zoom,
                                       canvas.selHeight * canvas.zoom);
                panelGraphics.drawRect( (canvas.selX - canvas.scrollX) *
                                       canvas.zoom,
                                       (canvas.selY - canvas.scrollY) *
                                       canvas.zoom,
                                       canvas.selWidth * canvas.zoom,
                                       canvas.selHeight * canvas.zoom);
                canvas.hasSelection = true;
                break;
        }
    }
}
