/*
 * Handles Cancel on PrintOptionDialog: clears confirmed before hiding the dialog, so isConfirmed
 * reads false once the modal show call returns.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener3 implements ActionListener
{
  private PrintOptionDialog owner;

  CancelListener3(PrintOptionDialog dialog)
  {
    owner = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent event)
  {
    owner.confirmed = false;
    owner.setVisible(false);
  }

}
