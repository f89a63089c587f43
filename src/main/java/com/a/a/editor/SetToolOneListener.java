package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SetToolOneListener implements ActionListener {
  private GraphEditor editor;

  SetToolOneListener(GraphEditor grapheditor) {
    editor = grapheditor;
  }

  public final void actionPerformed(ActionEvent actionevent) {
    // Rotates the view's selection with argument 1.
    editor.graphView.rotateSelection(1);
  }
}
