/*
 * Handles cancel on TextDialog: sets accepted to false before hiding the dialog, so the flag
 * already holds the outcome when the dialog disappears.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelResultListener implements ActionListener
{
  private TextDialog owner;

  CancelResultListener(TextDialog textDialog)
  {
    owner = textDialog;
  }

  @Override
  public final void actionPerformed(ActionEvent event)
  {
    owner.accepted = false;
    owner.setVisible(false);
  }

}
