/*
 * Opens a SelectDialog, reads its rectangle and applies it to the view's selection as corner
 * coordinates, then marks the view as having a selection and disposes the dialog.
 */
package com.a.a.editor;

import com.a.a.swingui.SelectDialog;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectionListener implements ActionListener {
  private GraphEditor editor;

  SelectionListener(GraphEditor grapheditor) {
    editor = grapheditor;
  }

  public final void actionPerformed(ActionEvent actionevent) {
    SelectDialog selectdialog = new SelectDialog(editor);
    selectdialog.setVisible(true);
    Rectangle rectangle = selectdialog.getSelection();
    // Corners are the minimum plus the size: x 2, y 3, width 4 and height 5 give 2, 3, 6, 8.
    editor.graphView.setSelection((int) rectangle.getMinX(),
            (int) rectangle.getMinY(), (int) (rectangle.getMinX() + rectangle
                    .getWidth()), (int) (rectangle.getMinY() + rectangle
                    .getHeight()));
    editor.graphView.hasSelection = true;
    selectdialog.dispose();
  }
}
