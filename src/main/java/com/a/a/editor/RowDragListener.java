/*
 * While dragging over the row ruler, sets selectionEnd to y divided by zoom, without clamping,
 * then repaints and draws horizontal guides from selectionStart; a zero zoom skips everything.
 */
package com.a.a.editor;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class RowDragListener extends MouseMotionAdapter {
  private GraphEditor editor;

  RowDragListener(GraphEditor grapheditor) {
    super();
    editor = grapheditor;
  }

  public final void mouseDragged(MouseEvent mouseevent) {
    if (editor.zoom == 0) {
      return;
    }
    editor.selectionEnd = mouseevent.getY() / editor.zoom;
    editor.graphView.repaintCanvas();
    editor.graphView.drawHorizontalGuides(editor.selectionStart,
            editor.selectionEnd);
  }
}
