/*
 * Paints the editor's displayImage over a white fill, shifted left and up by the margin times
 * zoom, with a gray frame at the same origin, and attaches the canvas motion and press listeners.
 */
package com.a.a.editor;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

final class CanvasPanel extends JPanel {

  GraphEditorFrame editor;

  public final void paint(Graphics g) {
    g.setColor(Color.white);
    g.fillRect(0, 0, getWidth(), getHeight());
    g.setColor(Color.gray);
    g.drawRect(-editor.marginX * editor.zoom, -editor.marginY * editor.zoom,
            editor.displayImage.getWidth() + 1, editor.displayImage
                    .getHeight() + 1);
    g.drawImage(editor.displayImage, -editor.marginX * editor.zoom,
            -editor.marginY * editor.zoom, this);
  }

  public CanvasPanel(GraphEditorFrame frame) {
    editor = frame;
    addMouseMotionListener(new CanvasMotionListener(this));
    addMouseListener(new CanvasPressListener(this));
  }
}
