/*
 * Each action builds an AboutDialog owned by the editor, passes it the editor's holderName and
 * displays it, so every click makes a new dialog.
 */
package com.a.a.editor;

import com.a.a.swingui.AboutDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveDialogListener implements ActionListener {
  private GraphEditor editor;

  SaveDialogListener(GraphEditor grapheditor) {
    editor = grapheditor;
  }

  public final void actionPerformed(ActionEvent actionevent) {
    AboutDialog aboutdialog = new AboutDialog(editor, editor.holderName);
    aboutdialog.display();
  }
}
