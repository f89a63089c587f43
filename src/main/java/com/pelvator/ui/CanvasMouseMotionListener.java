/*
 * Tracks pointer motion over the canvas. Plain moves only matter in the color-picking mode, where
 * the pixel under the pointer becomes the draw color and is shown in the color preview panel.
 * Drags turn the pointer into clamped image coordinates, scroll the view when the pointer reaches
 * an edge, and then, per mode, draw a rubber-band line or rectangle straight onto the component,
 * paint pen dots, or build and resize the selection box that CanvasMouseListener's release and
 * ImageCanvas.paint later use.
 */
package com.pelvator.ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class CanvasMouseMotionListener extends MouseMotionAdapter
{
  private ImageCanvas canvas;

  CanvasMouseMotionListener(ImageCanvas canvas)
  {
    this.canvas = canvas;
  }
  
  @Override
  public final void mouseMoved(MouseEvent e)
  {
    int curX = 0;
    int curY = 0;

    // Si estem en mode color picker, grab del color
    if(canvas.mode==ImageCanvas.PICKCOL)
    {
      // Mirem que hi hagi imatge
      if(canvas.image!=null && canvas.colorPreview!=null)
      {
        // Recollim les dades
        curX = e.getX() / canvas.zoom + canvas.offsetX;
        curY = e.getY() / canvas.zoom + canvas.offsetY;

        // Limitem a la mida de la imatge
        if(curX>=canvas.image.getWidth())
          curX = canvas.image.getWidth()-1;
        if(curY>=canvas.image.getHeight())
          curY = canvas.image.getHeight()-1;

        // The picked color goes into drawColor at once, so the later click in CanvasMouseListener
        // only has to leave PICKCOL to keep it.
        canvas.drawColor = new Color(canvas.image.getRGB(curX, curY));
        canvas.colorPreview.setBackground(canvas.drawColor);
      }
    }
  }

  @Override
  public final void mouseDragged(MouseEvent e)
  {
    Graphics g;
    Graphics2D g2d;
    BasicStroke bs;

    // Recollim les dades
    canvas.dragX = e.getX();
    canvas.dragY = e.getY();

    // Autoscroll: within 4 px of the right edge, or left of the component, the view shifts 5 image
    // pixels, and setOffset repaints and stops at 0; e.g. width 300 and x 297 move offsetX from 10
    // to 15.
    if(canvas.dragX>=canvas.getWidth()-4)
      canvas.setOffset(canvas.offsetX+5, canvas.offsetY);
    else if(canvas.dragX<0)
      canvas.setOffset(canvas.offsetX-5, canvas.offsetY);

    if(canvas.dragY>=canvas.getHeight()-4)
      canvas.setOffset(canvas.offsetX, canvas.offsetY+5);
    else if(canvas.dragY<0)
      canvas.setOffset(canvas.offsetX, canvas.offsetY-5);

    // The conversion uses the offset just updated, then clamps into 0..width-1 and 0..height-1 so
    // later drawing and selection indices stay inside the image.
    canvas.dragX = canvas.dragX / canvas.zoom + canvas.offsetX;
    canvas.dragY = canvas.dragY / canvas.zoom + canvas.offsetY;

    if(canvas.dragX>=canvas.image.getWidth())
      canvas.dragX = canvas.image.getWidth()-1;
    else if(canvas.dragX<0)
      canvas.dragX = 0;

    if(canvas.dragY>=canvas.image.getHeight())
      canvas.dragY = canvas.image.getHeight()-1;
    else if(canvas.dragY<0)
      canvas.dragY = 0;

    // Segons el mode de dibuixar
    switch(canvas.mode)
    {
      // Rubber band: the image is redrawn straight onto the component's Graphics, erasing the
      // previous line, and the new line is drawn in view coordinates with a stroke as thick as one
      // zoomed pixel; the image itself is only drawn into on release.
      case ImageCanvas.LINES:
      {
        g2d = (Graphics2D) canvas.getGraphics();

        bs = new BasicStroke(canvas.zoom);
        g2d.setStroke(bs);
        g2d.drawImage(canvas.image, -canvas.offsetX * canvas.zoom, -canvas.offsetY * canvas.zoom, canvas.image.getWidth() *
               canvas.zoom, canvas.image.getHeight() * canvas.zoom, canvas);

        g2d.setColor(canvas.drawColor);
        g2d.drawLine((canvas.pressX-canvas.offsetX)*canvas.zoom, (canvas.pressY-canvas.offsetY)*canvas.zoom, (canvas.dragX-canvas.offsetX)*canvas.zoom, (canvas.dragY-canvas.offsetY)*canvas.zoom);
  
        break;
      }
      case ImageCanvas.RECTANGLE:
      {
        // Normalizes press and drag into a top-left corner with non-negative size, e.g. press
        // (10,4) and drag (6,9) give rectX 6, rectW 4, rectY 4, rectH 5; the release handler draws
        // this same box into the image.
        if(canvas.pressX>canvas.dragX)
        {
          canvas.rectX = canvas.dragX;
          canvas.rectW = canvas.pressX-canvas.dragX;
        }
        else
        {
          canvas.rectX = canvas.pressX;
          canvas.rectW = canvas.dragX-canvas.pressX;
        }
    
        if(canvas.pressY>canvas.dragY)
        {
          canvas.rectY = canvas.dragY;
          canvas.rectH = canvas.pressY-canvas.dragY;
        }
        else
        {
          canvas.rectY = canvas.pressY;
          canvas.rectH = canvas.dragY-canvas.pressY;
        }

        g2d = (Graphics2D) canvas.getGraphics();

        bs = new BasicStroke(canvas.zoom);
        g2d.setStroke(bs);
        g2d.drawImage(canvas.image, -canvas.offsetX * canvas.zoom, -canvas.offsetY * canvas.zoom, canvas.image.getWidth() *
               canvas.zoom, canvas.image.getHeight() * canvas.zoom, canvas);

        // Dibuixem el rectangle
        g2d.setColor(canvas.drawColor);
        g2d.drawRect((canvas.rectX-canvas.offsetX)*canvas.zoom,
               (canvas.rectY-canvas.offsetY)*canvas.zoom, canvas.rectW*canvas.zoom,
               canvas.rectH*canvas.zoom);
        g2d.drawRect((canvas.rectX-canvas.offsetX)*canvas.zoom,
               (canvas.rectY-canvas.offsetY)*canvas.zoom, canvas.rectW*canvas.zoom,
               canvas.rectH*canvas.zoom);
        g2d.drawRect((canvas.rectX-canvas.offsetX)*canvas.zoom,
               (canvas.rectY-canvas.offsetY)*canvas.zoom, canvas.rectW*canvas.zoom,
               canvas.rectH*canvas.zoom);
        g2d.drawRect((canvas.rectX-canvas.offsetX)*canvas.zoom,
               (canvas.rectY-canvas.offsetY)*canvas.zoom, canvas.rectW*canvas.zoom,
               canvas.rectH*canvas.zoom);

        // Marks a selection as active, so the next paint also draws the dashed box from
        // selMinX/selMinY with rectW/rectH.
        canvas.selectionActive = true;
        break;
      }
      case ImageCanvas.PEN:
      {
        canvas.drawPoint(canvas.dragX, canvas.dragY);
        break;
      }
      // Same normalization and redraw as RECTANGLE but filled; the release fills the same box into
      // the image only.
      case ImageCanvas.RECT_FILLED:
      {
        if(canvas.pressX>canvas.dragX)
        {
          canvas.rectX = canvas.dragX;
          canvas.rectW = canvas.pressX-canvas.dragX;
        }
        else
        {
          canvas.rectX = canvas.pressX;
          canvas.rectW = canvas.dragX-canvas.pressX;
        }

        if(canvas.pressY>canvas.dragY)
        {
          canvas.rectY = canvas.dragY;
          canvas.rectH = canvas.pressY-canvas.dragY;
        }
        else
        {
          canvas.rectY = canvas.pressY;
          canvas.rectH = canvas.dragY-canvas.pressY;
        }
        g = canvas.getGraphics();

        g.drawImage(canvas.image, -canvas.offsetX * canvas.zoom, -canvas.offsetY * canvas.zoom, canvas.image.getWidth() *
               canvas.zoom, canvas.image.getHeight() * canvas.zoom, canvas);

        g.setColor(canvas.drawColor);
        g.fillRect((canvas.rectX-canvas.offsetX)*canvas.zoom,
               (canvas.rectY-canvas.offsetY)*canvas.zoom, canvas.rectW*canvas.zoom,
               canvas.rectH*canvas.zoom);
        g.fillRect((canvas.rectX-canvas.offsetX)*canvas.zoom,
               (canvas.rectY-canvas.offsetY)*canvas.zoom, canvas.rectW*canvas.zoom,
               canvas.rectH*canvas.zoom);
        g.fillRect((canvas.rectX-canvas.offsetX)*canvas.zoom,
               (canvas.rectY-canvas.offsetY)*canvas.zoom, canvas.rectW*canvas.zoom,
               canvas.rectH*canvas.zoom);
        g.fillRect((canvas.rectX-canvas.offsetX)*canvas.zoom,
               (canvas.rectY-canvas.offsetY)*canvas.zoom, canvas.rectW*canvas.zoom,
               canvas.rectH*canvas.zoom);

        canvas.selectionActive = true;
        break;
      }
      case ImageCanvas.SELECT:
      {
        // Selection bounds are inclusive pixels, so the size is max-min+1: press x 3 and drag x 7
        // give selMinX 3, selMaxX 7, rectW 5; rectW/rectH are shared with the shape modes and here
        // hold selection sizes.
        if(canvas.pressX>canvas.dragX)
        {
          canvas.selMinX = canvas.dragX;
          canvas.selMaxX = canvas.pressX;
          canvas.rectW = canvas.pressX-canvas.dragX+1;
        }
        else
        {
          canvas.selMinX = canvas.pressX;
          canvas.selMaxX = canvas.dragX;
          canvas.rectW = canvas.dragX-canvas.pressX+1;
        }

        if(canvas.pressY>canvas.dragY)
        {
          canvas.selMinY = canvas.dragY;
          canvas.selMaxY = canvas.pressY;
          canvas.rectH = canvas.pressY-canvas.dragY+1;
        }
        else
        {
          canvas.selMinY = canvas.pressY;
          canvas.selMaxY = canvas.dragY;
          canvas.rectH = canvas.dragY-canvas.pressY+1;
        }

        // Draws the image and XOR box directly instead of waiting for a repaint, so the box
        // follows the drag.
        canvas.redrawWithSelection();

        canvas.selectionActive = true;

        break;
      }
      // Edge modes move one side of an active selection; the strict test keeps it on its own side
      // of the opposite edge, e.g. with selMaxX 20 a drag to 25 is ignored, so rectW stays at
      // least 2.
      case ImageCanvas.MOVELEFT:
      {
        if(canvas.dragX<canvas.selMaxX && canvas.selectionActive)
        {
          canvas.selMinX = canvas.dragX;
          canvas.rectW = canvas.selMaxX-canvas.selMinX+1;

          canvas.redrawWithSelection();
        }
        break;
      }
      case ImageCanvas.MOVEUP:
      {
        if(canvas.dragY<canvas.selMaxY && canvas.selectionActive)
        {
          canvas.selMinY = canvas.dragY;
          canvas.rectH = canvas.selMaxY-canvas.selMinY+1;

          canvas.redrawWithSelection();
        }
        break;
      }
      case ImageCanvas.MOVERIGHT:
      {
        if(canvas.dragX>canvas.selMinX && canvas.selectionActive)
        {
          canvas.selMaxX = canvas.dragX;
          canvas.rectW = canvas.selMaxX-canvas.selMinX+1;

          canvas.redrawWithSelection();
        }
        break;
      }
      case ImageCanvas.MOVEDOWN:
      {
        if(canvas.dragY>canvas.selMinY && canvas.selectionActive)
        {
          canvas.selMaxY = canvas.dragY;
          canvas.rectH = canvas.selMaxY-canvas.selMinY+1;

          canvas.redrawWithSelection();
        }
        break;
      }
      
    }
  }
}
