package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK button handler: hides the dialog and keeps the selected file for the caller.
 */
final class HideWindowListener implements ActionListener
{
  private HistoryDialog ins = null;

  HideWindowListener(final HistoryDialog ins)
  { this.ins = ins; }

  public final void actionPerformed(ActionEvent actionEvent)
  {
    ins.setVisible(false);
  }
}
