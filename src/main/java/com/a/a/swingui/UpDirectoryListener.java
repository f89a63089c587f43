package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;

/**
 * The up button leaves the current folder for its parent, never going above the chosen drive,
 * and lists the parent as opening a folder does.
 */
final class UpDirectoryListener implements ActionListener
{
  private HistoryDialog ins = null;

  UpDirectoryListener(final HistoryDialog ins)
  { this.ins = ins; }

  public final void actionPerformed(ActionEvent actionEvent)
  {
    if(ins.driveCombo.getSelectedIndex()<0)
      return;

    File folderName = null;
    String root = (String) ins.driveCombo.getSelectedItem();
    String path = ins.pathLabel.getText();
    int cut = path.lastIndexOf("/");

    // The path is cut at its last "/". A cut that would leave less than the drive, such as "/"
    // itself, stays at the drive.
    if(cut < root.length())
      ins.pathLabel.setText(root);
    else
      ins.pathLabel.setText(path.substring(0, cut));

    folderName = new File(ins.pathLabel.getText()+"/");

    File fileList[] = folderName.listFiles();
    ins.folderList.removeAll();
    ins.imagePaths.removeAllElements();

    // Files sort by path name, so subfolders and images appear in name order.
    Arrays.sort(fileList);
    for(int counter = 0; counter < fileList.length; counter++)
    {
      if(fileList[counter].isDirectory())
        ins.folderList.addItem(fileList[counter].getName());

      else if(fileList[counter].toString().toUpperCase().indexOf(".BMP")>0)
        ins.imagePaths.addElement(ins.pathLabel.getText()+"/"+fileList[counter].getName());
    }

    ins.totalLabel.setText("Total Files: "+ins.imagePaths.size());
    ins.pageStart=0;
    ins.loadPage();
  }
}
