package com.a.a.swingui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Arrays;

/**
 * Any key released while an item is selected enters that folder, the same way a double click does.
 */
final class FolderKeyListener extends KeyAdapter
{
  private HistoryDialog ins = null;

  FolderKeyListener(final HistoryDialog ins)
  { this.ins = ins; }

  public final void keyReleased(KeyEvent keyEvent)
  {      	
    if(ins.folderList.getSelectedIndex()<0)
      return;
			
    File folderName = null;
              
    folderName = new File(ins.pathLabel.getText()+"/"+ins.folderList.getSelectedValue());

    File fileList[] = folderName.listFiles();
    // A folder that is gone or unreadable lists as null: the lists and the path stay.
    if(fileList == null)
      return;
    ins.pathLabel.setText(ins.pathLabel.getText()+"/"+ins.folderList.getSelectedValue());
    ins.folderList.removeAll();
    ins.imagePaths.removeAllElements();

    // Files sort by path name, so subfolders and images appear in name order.
    Arrays.sort(fileList);
    for(int counter = 0; counter < fileList.length; counter++)  
    {
      // Directories are tested first, so a folder whose name contains ".BMP" goes to the list, not
      // to imagePaths.
      if(fileList[counter].isDirectory())
        ins.folderList.addItem(fileList[counter].getName());
              
      else if(fileList[counter].getName().toUpperCase().indexOf(".BMP")>0) 
        ins.imagePaths.addElement(ins.pathLabel.getText()+"/"+fileList[counter].getName());
    }	
          		
    ins.totalLabel.setText("Total Files: "+ins.imagePaths.size());
    ins.pageStart=0;
    ins.loadPage();
  }
}
