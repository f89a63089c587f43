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

  /**
   * In replace or pick mode, hovering copies the pixel under the cursor into the replace panel or
   * the selected-colour button.
   */
  public final void mouseMoved(MouseEvent e) {
    GraphEditorFrame editor = canvas.editor;
    if (editor.replaceMode || editor.pickMode) {
      // Maps screen to image pixel: x 37 at zoom 4 with originX 10 gives 9 + 10 = 19.
      int j = e.getX() / editor.zoom
              + editor.originX;
      int k = e.getY() / editor.zoom
              + editor.originY;
      if (j >= 0 && j < editor.imageWidth && k >= 0
              && k < editor.imageHeight) {
        if (editor.replaceMode) {
          editor.replaceColorPanel.setBackground(new Color(
                  editor.sourceImage.getRGB(j, k)));
          return;
        } else {
          editor.selectedColorButton.setBackground(new Color(
                  editor.sourceImage.getRGB(j, k)));
          return;
        }
      }
    }
  }

  /**
   * A pen drag paints one pixel in three places, the screen, displayImage and sourceImage, and all
   * three must stay in step.
   */
  public final void mouseDragged(MouseEvent mouseevent) {
    GraphEditorFrame editor = canvas.editor;
    if (editor.penMode) {
      Graphics g = editor.canvas.getGraphics();
      Graphics g2 = editor.displayImage.getGraphics();
      int l = mouseevent.getX() / editor.zoom
              + editor.originX;
      int i1 = mouseevent.getY() / editor.zoom
              + editor.originY;
      // Points outside sourceImage are ignored, so dragging off the image paints nothing.
      if (l >= 0 && l < editor.sourceImage.getWidth() && i1 >= 0
              && i1 < editor.sourceImage.getHeight()) {
        int j1 = mouseevent.getModifiers();

        // A modifier mask of exactly 4 is the right button alone, which paints white instead of
        // the selected colour.
        if (j1 == 4) {
          g.setColor(Color.white);
          g2.setColor(Color.white);
          // displayImage starts margin cells before the origin and the screen shows it shifted back
          // by the margin; penSize is not scaled by zoom.
          g.fillRect(1
                  + (l - editor.originX) * editor.zoom,
                  (i1 - editor.originY) * editor.zoom,
                  editor.penSize, editor.penSize);
          g2.fillRect(1
                  + (l - editor.originX + editor.marginX) * editor.zoom,
                  (i1 - editor.originY + editor.marginY) * editor.zoom,
                  editor.penSize, editor.penSize);
          editor.sourceImage.setRGB(l, i1, Color.white.getRGB());
          g.dispose();
          g2.dispose();
          return;
        }
        g.setColor(editor.selectedColorButton.getBackground());
        g2.setColor(editor.selectedColorButton.getBackground());
        g.fillRect(1
                + (l - editor.originX) * editor.zoom,
                (i1 - editor.originY) * editor.zoom,
                editor.penSize, editor.penSize);
        g2.fillRect(1
                + (l - editor.originX + editor.marginX) * editor.zoom,
                (i1 - editor.originY + editor.marginY) * editor.zoom,
                editor.penSize, editor.penSize);
        editor.sourceImage.setRGB(l, i1,
                editor.selectedColorButton.getBackground().getRGB());

      }
      g.dispose();
      g2.dispose();
    }
  }
}
