/*
 * Handles OK on PrintOptionDialog: sets confirmed before hiding the dialog, so isConfirmed reads
 * true once the modal show call returns.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OkListener2 implements ActionListener
{
  private PrintOptionDialog owner;

  OkListener2(PrintOptionDialog dialog)
  {
    owner = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent event)
  {
    owner.confirmed = true;
    owner.setVisible(false);
  }

}
