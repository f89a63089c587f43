package com.a.a.editor;

import com.a.a.swingui.ImagePrintFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PreviewDialogListener implements ActionListener {
  private GraphEditor editor;

  PreviewDialogListener(GraphEditor grapheditor) {
    editor = grapheditor;
  }

  /**
   * Previews the model region under the current selection rectangle at the zoom control's threads
   * and boards per inch.
   */
  public final void actionPerformed(ActionEvent actionevent) {
    ImagePrintFrame imageprintframe = new ImagePrintFrame(
            editor.graphModel.cropToRectangle(editor.graphView
                    .getSelectionRect()), editor.zoomControl.getThreadsPerInch(),
            editor.zoomControl.getBoardsPerInch());
    imageprintframe.setVisible(true);
  }
}
