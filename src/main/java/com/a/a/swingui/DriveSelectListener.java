package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Choosing a drive lists its root: the subfolders, the .BMP files and the first page.
 */
final class DriveSelectListener implements ActionListener
{
  private HistoryDialog dialog = null;

  DriveSelectListener(final HistoryDialog dialog)
  { this.dialog = dialog; }

  public final void actionPerformed(ActionEvent actionEvent)
  {
    if(dialog.driveCombo.getSelectedIndex()<0)
      return;

    dialog.pathLabel.setText((String) dialog.driveCombo.getSelectedItem());
    dialog.listFolder();
  }
}
