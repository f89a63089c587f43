/*
 * Keeps the header text field in step with the Print Header box: checked makes it editable,
 * unchecked empties and locks it, so getHeaderText then returns no text.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HeaderTextToggleListener implements ActionListener
{
  private PrintOptionDialog owner;

  HeaderTextToggleListener(PrintOptionDialog dialog)
  {
    owner = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent event)
  {
    if(owner.printHeaderCheck.isSelected())
    {
      owner.headerText.setEditable(true);
    }
    else
    {
      owner.headerText.setText("");
      owner.headerText.setEditable(false);
    }
  }

}
