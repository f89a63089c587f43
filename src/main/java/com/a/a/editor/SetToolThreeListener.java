/*
 * Action handler whose only work is a single rotateSelection call on the editor's graphView,
 * repeated on every event it receives.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SetToolThreeListener implements ActionListener {
  private GraphEditor editor;

  SetToolThreeListener(GraphEditor grapheditor) {
    editor = grapheditor;
  }

  public final void actionPerformed(ActionEvent actionevent) {
    // Rotates the view's selection by 270 degrees.
    editor.graphView.rotateSelection(270);
  }
}
