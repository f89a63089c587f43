/*
 * Enables the header and footer radio buttons for the graph file name only while its check box is
 * set; disabling keeps the selection, so isHeaderGraphSelected can stay true.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GraphNameToggleListener implements ActionListener
{
  private PrintOptionDialog owner;

  GraphNameToggleListener(PrintOptionDialog dialog)
  {
    owner = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent event)
  {
    if(owner.printGraphNameCheck.isSelected())
    {
      owner.headerGraphRadio.setEnabled(true);
      owner.footerGraphRadio.setEnabled(true);
    }
    else
    {
      owner.headerGraphRadio.setEnabled(false);
      owner.footerGraphRadio.setEnabled(false);
    }
  }

}
