/*
 * Keeps the footer text field in step with the Print Footer box: checked makes it editable,
 * unchecked empties and locks it, so getFooterText then returns no text.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FooterTextToggleListener implements ActionListener
{
  private PrintOptionDialog owner;

  FooterTextToggleListener(PrintOptionDialog dialog)
  {
    owner = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent event)
  {
    if(owner.printFooterCheck.isSelected())
    {
      owner.footerText.setEditable(true);
    }
    else
    {
      owner.footerText.setText("");
      owner.footerText.setEditable(false);
    }
  }

}
