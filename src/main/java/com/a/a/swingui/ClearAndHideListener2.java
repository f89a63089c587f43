package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel button handler: drops the selected file, so the caller opens nothing, and hides the
 * dialog.
 */
final class ClearAndHideListener2 implements ActionListener
{
  private HistoryDialog dialog = null;

  ClearAndHideListener2(final HistoryDialog dialog)
  { this.dialog = dialog; }

  public final void actionPerformed(ActionEvent actionEvent)
  {
    dialog.selectedFile = null;
    dialog.setVisible(false);
  }
}
