/*
 * Handles press and release on the canvas. A press records the image-space start point and settles
 * per-mode state, and a release commits the shape that dragging previewed to the image and its
 * preview thumbnail. It reads and writes the canvas's package fields directly, sharing
 * pressX/pressY, dragX/dragY and rectX..rectH with the motion listener, which fills them in during
 * the drag between the two events.
 */
package com.pelvator.ui;

import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CanvasMouseListener extends MouseAdapter
{
  private ImageCanvas canvas;

  CanvasMouseListener(ImageCanvas canvas)
  {
    this.canvas = canvas;
  }
  
  /**
   * Screen to image coordinates is integer division by zoom plus the offset, e.g. x 37 at zoom 3
   * with offsetX 10 gives 12+10=22.
   */
  @Override
  public final void mousePressed(MouseEvent e)
  {
    // Recollim les dades
    canvas.pressX = e.getX() / canvas.zoom + canvas.offsetX;
    canvas.pressY = e.getY() / canvas.zoom + canvas.offsetY;

    // Edge-move modes leave selectionActive untouched so a handle drag can reshape the existing
    // selection; every other mode clears it, PEN paints the first dot, and PICKCOL ends picking by
    // returning to MOVE.
    switch(canvas.mode)
    {
      case ImageCanvas.MOVEUP:
      case ImageCanvas.MOVEDOWN:
      case ImageCanvas.MOVELEFT:
      case ImageCanvas.MOVERIGHT:
        break;
      case ImageCanvas.PEN:
        canvas.selectionActive = false;
        canvas.drawPoint(canvas.pressX, canvas.pressY);
        break;
      case ImageCanvas.PICKCOL:
        canvas.selectionActive = false;
        canvas.mode = ImageCanvas.MOVE;
        break;
      default:
        canvas.selectionActive = false;
    }
  }
  
  @Override
  public final void mouseReleased(MouseEvent e)
  {
    Graphics g, gPreview;

    // LINES and RECTANGLE draw once into the image and once into the preview scaled by
    // scaleX/scaleY, RECT_FILLED only touches the image, and any mode without a case, such as
    // SELECT or the edge moves, drops back to MOVE through setMode.
    switch(canvas.mode)
    {
      case ImageCanvas.LINES:
      {
        // Imatge original
        g = canvas.image.getGraphics();
        g.setColor(canvas.drawColor);
        g.drawLine(canvas.pressX, canvas.pressY, canvas.dragX, canvas.dragY);

        // Imatge preview
        gPreview = canvas.preview.getImage().getGraphics();
        gPreview.setColor(canvas.drawColor);
        gPreview.drawLine((int) (canvas.pressX*canvas.scaleX),
                (int) (canvas.pressY*canvas.scaleY),
                (int) (canvas.dragX*canvas.scaleX),
                (int) (canvas.dragY*canvas.scaleY));

        canvas.repaint();
        canvas.preview.repaint();

        canvas.repaint();
        break;
      }
      case ImageCanvas.RECTANGLE:
      {
        g = canvas.image.getGraphics();

        // Imatge preview
        gPreview = canvas.preview.getImage().getGraphics();

        g.setColor(canvas.drawColor);
        g.drawRect(canvas.rectX, canvas.rectY, canvas.rectW, canvas.rectH);

        gPreview.setColor(canvas.drawColor);
        gPreview.drawRect((int) (canvas.rectX*canvas.scaleX),
                (int) (canvas.rectY*canvas.scaleY),
                (int) (canvas.rectW*canvas.scaleX),
                (int) (canvas.rectH*canvas.scaleY));

        canvas.repaint();
        canvas.preview.repaint();

        canvas.repaint();
        break;
      }
      case ImageCanvas.RECT_FILLED:
      {
        // Imatge original
        g = canvas.image.getGraphics();
        g.setColor(canvas.drawColor);
        g.fillRect(canvas.rectX, canvas.rectY, canvas.rectW, canvas.rectH);

        canvas.repaint();
        break;
      }
      case ImageCanvas.PEN:
        canvas.repaint();
        break;
      default:
        canvas.setMode(ImageCanvas.MOVE);
    }
  }
}
