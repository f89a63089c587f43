/*
 * Reapplies the TextDialog's font on every item state change, selection and deselection alike,
 * through applyFont.
 */
package com.a.a.swingui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class RefreshListener implements ItemListener
{
  private TextDialog owner;

  RefreshListener(TextDialog textDialog)
  {
    owner = textDialog;
  }

  @Override
  public final void itemStateChanged(ItemEvent event)
  {
    owner.applyFont();
  }

}
