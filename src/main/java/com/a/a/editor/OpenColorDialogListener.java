/*
 * Each click builds a new ColorPaletteWindow owned by the editor frame and bound to
 * selectedColorButton, whose background the pen and code generation use as the current color, then
 * displays it.
 */
package com.a.a.editor;

import com.a.a.swingui.ColorPaletteWindow;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenColorDialogListener implements ActionListener {
  private GraphEditorFrame editor;

  OpenColorDialogListener(GraphEditorFrame editorframe) {
    editor = editorframe;
  }

  public final void actionPerformed(ActionEvent actionevent) {
    ColorPaletteWindow colorpalettewindow = new ColorPaletteWindow(
            editor, editor.selectedColorButton);
    colorpalettewindow.display();
  }
}
