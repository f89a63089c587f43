package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;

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

    File folderName = null;

    ins.pathLabel.setText((String) ins.driveCombo.getSelectedItem());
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
