package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK button handler: hides the dialog and keeps the selected file for the caller.
 */
final class HideWindowListener implements ActionListener
{
  private HistoryDialog dialog = null;

  HideWindowListener(final HistoryDialog dialog)
  { this.dialog = dialog; }

  public final void actionPerformed(ActionEvent actionEvent)
  {
    dialog.setVisible(false);
  }
}
