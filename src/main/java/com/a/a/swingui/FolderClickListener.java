package com.a.a.swingui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Arrays;

/**
 * A double click opens the selected folder: it lists the subfolders, collects the .BMP files and
 * shows the first page.
 */
final class FolderClickListener extends MouseAdapter
{
  private HistoryDialog dialog = null;
  
  FolderClickListener(final HistoryDialog dialog)
  {this.dialog = dialog;}
	
  public final void mouseReleased(MouseEvent mouseEvent) 
  {
		if(dialog.folderList.getSelectedIndex()<0)
			return;
	
		if(mouseEvent.getClickCount()==2)
		{
		File folderName = null;
		String fileName = (String) dialog.folderList.getSelectedValue();
		folderName = new File(dialog.pathLabel.getText()+"/"+fileName+"/");
		File fileList[] = folderName.listFiles();
		// A folder that is gone or unreadable lists as null: the lists and the path stay.
		if(fileList == null)
			return;
		
		dialog.folderList.removeAll();
		// pathLabel holds the current folder; each opened folder appends "/" and its name.
		dialog.pathLabel.setText(dialog.pathLabel.getText()+"/"+fileName);
		dialog.imagePaths.removeAllElements();
		Arrays.sort(fileList);
		for(int counter = 0; counter < fileList.length; counter++)
		{
		
	    	if(fileList[counter].isDirectory())
       			dialog.folderList.addItem(fileList[counter].getName());
		
       		else if(fileList[counter].isFile() && fileList[counter].getName().toUpperCase().indexOf(".BMP")>0)
       		{
       			// ".BMP" is matched anywhere after the first character of the uppercased name,
       			// so the extension's case does not matter.
       			dialog.imagePaths.addElement(dialog.pathLabel.getText()+"/"+fileList[counter].getName());
       		}
		}

		dialog.totalLabel.setText("Total Files: "+dialog.imagePaths.size());
		
		dialog.pageStart=0;
		dialog.loadPage();
		}
  }
}
