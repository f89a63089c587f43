/*
 * Forwards every mouse press on the canvas panel to the editor's paintAt, reaching the editor
 * through the panel's editor field.
 */
package com.a.a.editor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CanvasPressListener extends MouseAdapter {
  private CanvasPanel canvas;

  CanvasPressListener(CanvasPanel canvaspanel) {
    canvas = canvaspanel;
  }

  public final void mousePressed(MouseEvent mouseevent) {
    canvas.editor.paintAt(mouseevent);
  }
}
