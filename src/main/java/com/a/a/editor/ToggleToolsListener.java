/*
 * Flips the colorPickerDialog's visibility on each action, showing it when hidden and hiding it
 * when shown.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToggleToolsListener implements ActionListener {
  private GraphEditor editor;

  ToggleToolsListener(GraphEditor grapheditor) {
    editor = grapheditor;
  }

  public final void actionPerformed(ActionEvent actionevent) {
    editor.colorPickerDialog.setVisible(!editor.colorPickerDialog.isVisible());
  }
}
