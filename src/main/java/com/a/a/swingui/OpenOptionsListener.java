/*
 * Opens a new ColorPaletteWindow for the board frame and its colorButton each time the action
 * fires; an earlier window is never reused.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenOptionsListener implements ActionListener
{
  private BoardFrame owner;

  OpenOptionsListener(BoardFrame boardFrame)
  {
    owner = boardFrame;
  }

  @Override
  public final void actionPerformed(ActionEvent event)
  {
    new ColorPaletteWindow(owner, owner.colorButton).display();
  }

}
