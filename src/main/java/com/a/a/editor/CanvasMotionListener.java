/*
 * Handles mouse motion on the editor canvas: plain moves preview the color under the pointer, and
 * drags paint with the pen. Both turn screen pixels into image cells by dividing by zoom and
 * adding the origin, and both ignore points outside the image. A move copies the hovered color
 * into replaceColorPanel in replace mode, or into selectedColorButton in pick mode, with replace
 * taking precedence. A drag paints each cell on screen, into displayImage, and into sourceImage,
 * which is the image that code generation reads.
 */
package com.a.a.editor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class CanvasMotionListener extends MouseMotionAdapter {
  private CanvasPanel canvas;

  CanvasMotionListener(CanvasPanel canvaspanel) {
    canvas = canvaspanel;
  }

  public final void mouseMoved(MouseEvent e) {
    GraphEditorFrame editor = canvas.editor;
    if (editor.replaceMode || editor.pickMode) {
      // Example: pointer x 47 at zoom 10 with originX 3 gives cell 4 + 3 = 7.
      int x = e.getX() / editor.zoom
              + editor.originX;
      int y = e.getY() / editor.zoom
              + editor.originY;
      // Bounds here come from the editor's imageWidth and imageHeight fields, while drags check
      // sourceImage's own size.
      if (x >= 0 && x < editor.imageWidth && y >= 0
              && y < editor.imageHeight) {
        if (editor.replaceMode) {
          editor.replaceColorPanel.setBackground(new Color(
                  editor.sourceImage.getRGB(x, y)));
          return;
        } else {
          editor.selectedColorButton.setBackground(new Color(
                  editor.sourceImage.getRGB(x, y)));
          return;
        }
      }
    }
  }

  public final void mouseDragged(MouseEvent mouseevent) {
    GraphEditorFrame editor = canvas.editor;
    if (editor.penMode) {
      Graphics g = editor.canvas.getGraphics();
      Graphics g2 = editor.displayImage.getGraphics();
      int x = mouseevent.getX() / editor.zoom
              + editor.originX;
      int y = mouseevent.getY() / editor.zoom
              + editor.originY;
      if (x >= 0 && x < editor.sourceImage.getWidth() && y >= 0
              && y < editor.sourceImage.getHeight()) {
        // Only a plain right-button drag with no other modifier erases to white; any other mask,
        // such as right button with Shift, paints the selected color.
        if (mouseevent.getModifiers() == MouseEvent.BUTTON3_MASK) {
          g.setColor(Color.white);
          g2.setColor(Color.white);
          // displayImage starts margin cells before the origin and the screen shows it shifted back
          // by the margin; penSize is not scaled by zoom.
          g.fillRect(1
                  + (x - editor.originX) * editor.zoom,
                  (y - editor.originY) * editor.zoom,
                  editor.penSize, editor.penSize);
          g2.fillRect(1
                  + (x - editor.originX + editor.marginX) * editor.zoom,
                  (y - editor.originY + editor.marginY) * editor.zoom,
                  editor.penSize, editor.penSize);
          editor.sourceImage.setRGB(x, y, Color.white.getRGB());
          g.dispose();
          g2.dispose();
          return;
        }
        g.setColor(editor.selectedColorButton.getBackground());
        g2.setColor(editor.selectedColorButton.getBackground());
        g.fillRect(1
                + (x - editor.originX) * editor.zoom,
                (y - editor.originY) * editor.zoom,
                editor.penSize, editor.penSize);
        g2.fillRect(1
                + (x - editor.originX + editor.marginX) * editor.zoom,
                (y - editor.originY + editor.marginY) * editor.zoom,
                editor.penSize, editor.penSize);
        editor.sourceImage.setRGB(x, y,
                editor.selectedColorButton.getBackground().getRGB());

      }
      // Reached after a colored stroke or a drag outside the image; the erase branch disposes both
      // contexts and returns on its own.
      g.dispose();
      g2.dispose();
    }
  }
}
