/*
 * Action handler whose only work is one rotateSelection call on the editor's graphView, made on
 * every event it receives.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SetToolOneListener implements ActionListener {
  private GraphEditor editor;

  SetToolOneListener(GraphEditor grapheditor) {
    editor = grapheditor;
  }

  public final void actionPerformed(ActionEvent actionevent) {
    // Rotates the view's selection by 90 degrees.
    editor.graphView.rotateSelection(90);
  }
}
