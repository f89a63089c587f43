package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;

/**
 * Toggles replace mode and always clears pick and pen mode, so replace never runs alongside them.
 */
final class ToggleBorderListener implements ActionListener {
  private GraphEditorFrame editor;

  ToggleBorderListener(GraphEditorFrame editorframe) {
    editor = editorframe;
  }

  public final void actionPerformed(ActionEvent actionevent) {
    GraphEditorFrame grapheditorframe = editor;
    grapheditorframe.replaceMode = !grapheditorframe.replaceMode;
    grapheditorframe.pickMode = false;
    grapheditorframe.penMode = false;
    // A lowered border marks replace mode as on, and a raised one as off.
    if (grapheditorframe.replaceMode) {
      grapheditorframe.replaceColorButton.setBorder(BorderFactory
              .createLoweredBevelBorder());
    } else {
      grapheditorframe.replaceColorButton.setBorder(BorderFactory
              .createRaisedBevelBorder());
    }
  }
}
