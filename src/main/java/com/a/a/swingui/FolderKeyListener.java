/*
 * Opens the folder selected in the dialog's folder list when a key is released. The list is
 * refilled with that folder's subfolders and imagePaths with its .BMP files, then the first page
 * is shown. No key code is checked, so releasing any key while an entry is selected opens it.
 */
package com.a.a.swingui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Arrays;

final class FolderKeyListener extends KeyAdapter
{
  private HistoryDialog dialog = null;

  FolderKeyListener(final HistoryDialog dialog)
  { this.dialog = dialog; }

  public final void keyReleased(KeyEvent keyEvent)
  {      	
    if(dialog.folderList.getSelectedIndex()<0)
      return;
			
    File folderName = null;
              
    folderName = new File(dialog.pathLabel.getText()+"/"+dialog.folderList.getSelectedValue());

    File fileList[] = folderName.listFiles();
    // A folder that is gone or unreadable lists as null: the lists and the path stay.
    if(fileList == null)
      return;
    // This runs before the list is emptied on the next line, so the selection can still be read,
    // and before the loop, so image paths are built on the new folder.
    dialog.pathLabel.setText(dialog.pathLabel.getText()+"/"+dialog.folderList.getSelectedValue());
    dialog.folderList.removeAll();
    dialog.imagePaths.removeAllElements();

    Arrays.sort(fileList);
    for(int counter = 0; counter < fileList.length; counter++)  
    {
      if(fileList[counter].isDirectory())
        dialog.folderList.addItem(fileList[counter].getName());
              
      else if(fileList[counter].getName().toUpperCase().indexOf(".BMP")>0) 
        dialog.imagePaths.addElement(dialog.pathLabel.getText()+"/"+fileList[counter].getName());
    }	
          		
    dialog.totalLabel.setText("Total Files: "+dialog.imagePaths.size());
    dialog.pageStart=0;
    dialog.loadPage();
  }
}
