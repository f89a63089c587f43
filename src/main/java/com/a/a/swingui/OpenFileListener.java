package com.a.a.swingui;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

final class OpenFileListener implements ActionListener
{
  private TextDialog owner;

  OpenFileListener(TextDialog textDialog)
  {
    owner = textDialog;
  }

  @Override
  public final void actionPerformed(ActionEvent event)
  {
    // The parent must be a JFrame or null. Any other parent makes the cast throw
    // ClassCastException.
    ColorPaletteWindow palette;
    palette = new ColorPaletteWindow((JFrame)owner.getParent(), owner.foregroundButton);
    // Left out of the modality of the text dialog, which would otherwise block it.
    palette.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
    palette.display();
  }

}
