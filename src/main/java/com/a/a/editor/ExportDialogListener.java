/*
 * Crops the graph model to the view's selection rectangle and shows a new ExportDialog for that
 * region, passing the view's current zoom and its major, mid and minor grid colors; a fresh dialog
 * is built on each click.
 */
package com.a.a.editor;

import com.a.a.swingui.ExportDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExportDialogListener implements ActionListener {
  private GraphEditor editor;

  ExportDialogListener(GraphEditor grapheditor) {
    editor = grapheditor;
  }

  public final void actionPerformed(ActionEvent actionevent) {
    ExportDialog exportdialog = new ExportDialog(editor.graphModel
            .cropToRectangle(editor.graphView.getSelectionRect()),
            editor.graphView.zoom, editor.graphView.majorGridColor,
            editor.graphView.midGridColor,
            editor.graphView.minorGridColor);
    exportdialog.setVisible(true);
  }
}
