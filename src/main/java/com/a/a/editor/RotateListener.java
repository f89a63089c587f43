/*
 * On each action, calls rotate(90) on the editor frame given at construction.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RotateListener implements ActionListener {
  private GraphEditorFrame editor;

  RotateListener(GraphEditorFrame editorframe) {
    editor = editorframe;
  }

  public final void actionPerformed(ActionEvent actionevent) {
    editor.rotate(90);
  }
}
