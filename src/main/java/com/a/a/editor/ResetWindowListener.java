/*
 * Calls the editor's confirmExit whenever the action fires, whatever the event's source or
 * command.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetWindowListener implements ActionListener {
  private GraphEditor editor;

  ResetWindowListener(GraphEditor grapheditor) {
    editor = grapheditor;
  }

  public final void actionPerformed(ActionEvent actionevent) {
    editor.confirmExit();
  }
}
