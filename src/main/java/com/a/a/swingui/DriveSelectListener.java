package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Choosing a drive lists its root: the subfolders, the .BMP files and the first page.
 */
final class DriveSelectListener implements ActionListener
{
  private HistoryDialog ins = null;

  DriveSelectListener(final HistoryDialog ins)
  { this.ins = ins; }

  public final void actionPerformed(ActionEvent actionEvent)
  {
    if(ins.driveCombo.getSelectedIndex()<0)
      return;

    ins.pathLabel.setText((String) ins.driveCombo.getSelectedItem());
    ins.listFolder();
  }
}
