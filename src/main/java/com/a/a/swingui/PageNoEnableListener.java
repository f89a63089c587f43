/*
 * Enables both page-number position radio buttons only while Print Page No is checked.
 * PrintOptionDialog registers this listener and PageNoToggleListener on the same box, and both set
 * identical state.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PageNoEnableListener implements ActionListener
{
  private PrintOptionDialog owner;

  PageNoEnableListener(PrintOptionDialog dialog)
  {
    owner = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent event)
  {
    if(owner.printPageNoCheck.isSelected())
    {
      owner.pageNumHeaderRadio.setEnabled(true);
      owner.pageNumFooterRadio.setEnabled(true);
    }
    else
    {
      owner.pageNumHeaderRadio.setEnabled(false);
      owner.pageNumFooterRadio.setEnabled(false);
    }
  }

}
