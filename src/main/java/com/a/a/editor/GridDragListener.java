/*
 * While dragging over the column ruler, turns pointer x less the ruler width into a column clamped
 * to the model's width, stores it as selectionEnd and redraws vertical guides from selectionStart.
 */
package com.a.a.editor;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class GridDragListener extends MouseMotionAdapter {
  private GraphEditor editor;

  GridDragListener(GraphEditor grapheditor) {
    super();
    editor = grapheditor;
  }

  public final void mouseDragged(MouseEvent mouseevent) {
    if (editor.zoom == 0) {
      return;
    }
    // Example: x 85, ruler 25 and zoom 10 give column 6.
    editor.selectionEnd = (mouseevent.getX() - editor.horizontalRuler
            .getWidth())
            / editor.zoom;
    if (editor.selectionEnd < 0) {
      editor.selectionEnd = 0;
    } else if (editor.selectionEnd > editor.graphModel.getImageWidth() - 1) {
      editor.selectionEnd = editor.graphModel.getImageWidth() - 1;
    }
    editor.graphView.repaintCanvas();
    editor.graphView.drawVerticalGuides(editor.selectionStart,
            editor.selectionEnd);
  }
}
