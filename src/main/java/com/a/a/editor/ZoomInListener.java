/*
 * Handles the action by calling setTool(32) on the editor's graphView, with no other work.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ZoomInListener implements ActionListener {
  private GraphEditor editor;

  ZoomInListener(GraphEditor grapheditor) {
    editor = grapheditor;
  }

  public final void actionPerformed(ActionEvent actionevent) {
    editor.graphView.setTool(32);
  }
}
