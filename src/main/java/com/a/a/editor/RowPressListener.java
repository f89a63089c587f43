/*
 * Handles presses and releases on the row ruler. A press makes the row under the pointer both ends
 * of the selection, sets the view's tool to 23, repaints and marks the row. A plain right-button
 * press also calls insertCanvasSpace with that row and 1. A release repaints and draws horizontal
 * guides over the range that RowDragListener extends.
 */
package com.a.a.editor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class RowPressListener extends MouseAdapter {
  private GraphEditor editor;

  RowPressListener(GraphEditor grapheditor) {
    super();
    editor = grapheditor;
  }

  /**
   * Rows use zoom as their height too, with no ruler offset: y 45 at 10 gives row 4.
   */
  public final void mousePressed(MouseEvent mouseevent) {
    if (editor.zoom == 0) {
      return;
    }
    int j = mouseevent.getY() / editor.zoom;
    editor.selectionStart = j;
    editor.selectionEnd = j;
    editor.graphView.setTool(23);
    editor.graphView.repaintCanvas();
    ImageEditorPanel view = editor.graphView;
    int row = editor.selectionStart;
    // highlight the picked row in XOR mode
    if (view.canvasImage != null) {
      Graphics g;
      (g = view.getGraphics()).setColor(Color.green);
      g.setXORMode(Color.white);
      // One marker per column from viewX on: imageWidth 40, viewX 5 and zoom 6 mark 35 columns,
      // each inset one pixel.
      for (int x = 0; x < (view.imageWidth - view.viewX) * view.zoom; x += view.zoom) {
        g.fillRect(x + 1, row * view.zoom + 1, view.handleSize, view.handleSize);
      }
    }

    if (mouseevent.getModifiers() == InputEvent.BUTTON3_MASK) {
      editor.graphView.insertCanvasSpace(editor.selectionStart, 1);
    }
  }

  public final void mouseReleased(MouseEvent mouseevent) {
    if (editor.zoom == 0) {
      return;
    } else {
      editor.graphView.repaintCanvas();
      editor.graphView.drawHorizontalGuides(editor.selectionStart,
              editor.selectionEnd);
      return;
    }
  }
}
