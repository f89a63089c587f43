package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearGridListener implements ActionListener {
  private GraphEditor editor;

  ClearGridListener(GraphEditor grapheditor) {
    editor = grapheditor;
  }

  public final void actionPerformed(ActionEvent actionevent) {
    // Copies the view's selection, flipped top to bottom, into its clipboard on every click.
    editor.graphView.flipSelectionTopToBottom();
  }
}
