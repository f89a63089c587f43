/*
 * Handles presses and releases on the column ruler. A press makes the column under the pointer
 * both ends of the selection, sets the view's tool to 24, repaints and marks the column. A plain
 * right-button press also calls insertCanvasSpace with that column and 1. A release repaints and
 * draws vertical guides over the range that GridDragListener extends.
 */
package com.a.a.editor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class GridPressListener extends MouseAdapter {
  private GraphEditor editor;

  GridPressListener(GraphEditor grapheditor) {
    super();
    editor = grapheditor;
  }

  public final void mousePressed(MouseEvent mouseevent) {
    // zoom is the cell width in pixels, and the zero check guards the division.
    if (editor.zoom != 0
            && (mouseevent.getX() - editor.horizontalRuler.getWidth())
                    / editor.zoom >= 0) {
      int j = (mouseevent.getX() - editor.horizontalRuler.getWidth())
              / editor.zoom;
      editor.selectionStart = j;
      editor.selectionEnd = j;
      editor.graphView.setTool(24);
      editor.graphView.repaintCanvas();
      ImageEditorPanel view = editor.graphView;
      int column = editor.selectionStart;
      // highlight the picked column in XOR mode
      if (view.canvasImage != null) {
        Graphics g;
        (g = view.getGraphics()).setColor(Color.green);
        g.setXORMode(Color.white);
        // One marker per row from viewY down: imageHeight 30, viewY 10 and zoom 8 mark 20 rows.
        for (int y = 0; y < (view.imageHeight - view.viewY) * view.zoom; y += view.zoom) {
          g.fillRect(column * view.zoom + 1, y + 1, view.handleSize,
                  view.handleSize);
        }
      }
      if (mouseevent.getModifiers() == MouseEvent.BUTTON3_MASK) {
        editor.graphView.insertCanvasSpace(editor.selectionStart, 1);
      }
      return;
    } else {
      return;
    }
  }

  public final void mouseReleased(MouseEvent mouseevent) {
    if (editor.zoom == 0) {
      return;
    } else {
      editor.graphView.repaintCanvas();
      editor.graphView.drawVerticalGuides(editor.selectionStart,
              editor.selectionEnd);
      return;
    }
  }
}
