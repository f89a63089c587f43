/*
 * Action handler that calls printGraph on the GraphEditor given at construction, every time the
 * action fires.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearCanvasListener implements ActionListener {
  private GraphEditor editor;

  ClearCanvasListener(GraphEditor grapheditor) {
    editor = grapheditor;
  }

  /**
   * Opens the editor's Print Graph window.
   */
  public final void actionPerformed(ActionEvent actionevent) {
    editor.printGraph();
  }
}
