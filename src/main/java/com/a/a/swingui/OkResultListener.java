/*
 * Handles OK on TextDialog: sets accepted to true before hiding the dialog, so the flag already
 * holds the outcome when the dialog disappears.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OkResultListener implements ActionListener
{
  private TextDialog owner;

  OkResultListener(TextDialog textDialog)
  {
    owner = textDialog;
  }

  @Override
  public final void actionPerformed(ActionEvent event)
  {
    owner.accepted = true;
    owner.setVisible(false);
  }

}
