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
    MouseEvent mouseevent = e;
    GraphEditorFrame grapheditorframe = editor;
    if (grapheditorframe.replaceMode || grapheditorframe.pickMode) {
      // Maps screen to image pixel: x 37 at zoom 4 with originX 10 gives 9 + 10 = 19.
      int j = mouseevent.getX() / grapheditorframe.zoom
              + grapheditorframe.originX;
      int k = mouseevent.getY() / grapheditorframe.zoom
              + grapheditorframe.originY;
      if (j >= 0 && j < grapheditorframe.imageWidth && k >= 0
              && k < grapheditorframe.imageHeight) {
        if (grapheditorframe.replaceMode) {
          grapheditorframe.replaceColorPanel.setBackground(new Color(
                  grapheditorframe.sourceImage.getRGB(j, k)));
          return;
        } else {
          grapheditorframe.selectedColorButton.setBackground(new Color(
                  grapheditorframe.sourceImage.getRGB(j, k)));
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
    MouseEvent mouseevent1 = mouseevent;
    GraphEditorFrame grapheditorframe = editor;
    if (grapheditorframe.penMode) {
      Graphics g = grapheditorframe.canvas.getGraphics();
      Graphics g2 = grapheditorframe.displayImage.getGraphics();
      int l = mouseevent1.getX() / grapheditorframe.zoom
              + grapheditorframe.originX;
      int i1 = mouseevent1.getY() / grapheditorframe.zoom
              + grapheditorframe.originY;
      // Points outside sourceImage are ignored, so dragging off the image paints nothing.
      if (l >= 0 && l < grapheditorframe.sourceImage.getWidth() && i1 >= 0
              && i1 < grapheditorframe.sourceImage.getHeight()) {
        int j1 = mouseevent1.getModifiers();

        // A modifier mask of exactly 4 is the right button alone, which paints white instead of
        // the selected colour.
        if (j1 == 4) {
          g.setColor(Color.white);
          g2.setColor(Color.white);
          // displayImage starts margin cells before the origin and the screen shows it shifted back
          // by the margin; penSize is not scaled by zoom.
          g.fillRect(1
                  + (l - grapheditorframe.originX) * grapheditorframe.zoom,
                  (i1 - grapheditorframe.originY) * grapheditorframe.zoom,
                  grapheditorframe.penSize, grapheditorframe.penSize);
          g2.fillRect(1
                  + (l - grapheditorframe.originX + grapheditorframe.marginX) * grapheditorframe.zoom,
                  (i1 - grapheditorframe.originY + grapheditorframe.marginY) * grapheditorframe.zoom,
                  grapheditorframe.penSize, grapheditorframe.penSize);
          grapheditorframe.sourceImage.setRGB(l, i1, Color.white.getRGB());
          g.dispose();
          g2.dispose();
          return;
        }
        g.setColor(grapheditorframe.selectedColorButton.getBackground());
        g2.setColor(grapheditorframe.selectedColorButton.getBackground());
        g.fillRect(1
                + (l - grapheditorframe.originX) * grapheditorframe.zoom,
                (i1 - grapheditorframe.originY) * grapheditorframe.zoom,
                grapheditorframe.penSize, grapheditorframe.penSize);
        g2.fillRect(1
                + (l - grapheditorframe.originX + grapheditorframe.marginX) * grapheditorframe.zoom,
                (i1 - grapheditorframe.originY + grapheditorframe.marginY) * grapheditorframe.zoom,
                grapheditorframe.penSize, grapheditorframe.penSize);
        grapheditorframe.sourceImage.setRGB(l, i1,
                grapheditorframe.selectedColorButton.getBackground().getRGB());

      }
      g.dispose();
      g2.dispose();
    }
  }
}
