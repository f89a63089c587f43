package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FillGridListener implements ActionListener {
  private GraphEditor editor;

  FillGridListener(GraphEditor grapheditor) {
    editor = grapheditor;
  }

  public final void actionPerformed(ActionEvent actionevent) {
    // Copies the view's selection, flipped left to right, into its clipboard on every click.
    editor.graphView.flipSelectionLeftToRight();
  }
}
