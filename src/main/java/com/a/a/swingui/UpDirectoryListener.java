package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The up button leaves the current folder for its parent, never going above the chosen drive,
 * and lists the parent as opening a folder does.
 */
final class UpDirectoryListener implements ActionListener
{
  private HistoryDialog dialog = null;

  UpDirectoryListener(final HistoryDialog dialog)
  { this.dialog = dialog; }

  public final void actionPerformed(ActionEvent actionEvent)
  {
    if(dialog.driveCombo.getSelectedIndex()<0)
      return;

    String root = (String) dialog.driveCombo.getSelectedItem();
    String path = dialog.pathLabel.getText();
    int cut = path.lastIndexOf("/");

    // The path is cut at its last "/". A cut that would leave less than the drive, such as "/"
    // itself, stays at the drive.
    if(cut < root.length())
      dialog.pathLabel.setText(root);
    else
      dialog.pathLabel.setText(path.substring(0, cut));
    dialog.listFolder();
  }
}
