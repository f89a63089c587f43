/*
 * Action handler whose only work is one rotateSelection call on the editor's graphView, made on
 * every event it receives.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SetToolTwoListener implements ActionListener {
  private GraphEditor editor;

  SetToolTwoListener(GraphEditor grapheditor) {
    editor = grapheditor;
  }

  public final void actionPerformed(ActionEvent actionevent) {
    // Rotates the view's selection by 180 degrees.
    editor.graphView.rotateSelection(180);
  }
}
