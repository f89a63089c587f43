/*
 * Toggles the editor's replaceMode and turns pickMode and penMode off, so afterwards only replace
 * mode can be on. The replace color button's border is sunk while replace mode is on and raised
 * when it is off.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;

final class ToggleBorderListener implements ActionListener {
  private GraphEditorFrame editor;

  ToggleBorderListener(GraphEditorFrame editorframe) {
    editor = editorframe;
  }

  public final void actionPerformed(ActionEvent actionevent) {
    editor.replaceMode = !editor.replaceMode;
    editor.pickMode = false;
    editor.penMode = false;
    if (editor.replaceMode) {
      editor.replaceColorButton.setBorder(BorderFactory
              .createLoweredBevelBorder());
    } else {
      editor.replaceColorButton.setBorder(BorderFactory
              .createRaisedBevelBorder());
    }
  }
}
