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
  private HistoryDialog ins = null;
  
  FolderClickListener(final HistoryDialog ins)
  {this.ins = ins;}
	
  public final void mouseReleased(MouseEvent mouseEvent) 
  {
		if(ins.folderList.getSelectedIndex()<0)
			return;
	
		if(mouseEvent.getClickCount()==2)
		{
		File folderName = null;
		String fileName = (String) ins.folderList.getSelectedValue();
		folderName = new File(ins.pathLabel.getText()+"/"+fileName+"/");
		File fileList[] = folderName.listFiles();
		// A folder that is gone or unreadable lists as null: the lists and the path stay.
		if(fileList == null)
			return;
		
		ins.folderList.removeAll();
		// pathLabel holds the current folder; each opened folder appends "/" and its name.
		ins.pathLabel.setText(ins.pathLabel.getText()+"/"+fileName);
		ins.imagePaths.removeAllElements();
		Arrays.sort(fileList);
		for(int counter = 0; counter < fileList.length; counter++)
		{
		
	    	if(fileList[counter].isDirectory())
       			ins.folderList.addItem(fileList[counter].getName());
		
       		else if(fileList[counter].isFile() && fileList[counter].getName().toUpperCase().indexOf(".BMP")>0)
       		{
       			// ".BMP" is matched anywhere after the first character of the uppercased name,
       			// so the extension's case does not matter.
       			ins.imagePaths.addElement(ins.pathLabel.getText()+"/"+fileList[counter].getName());
       		}
		}

		ins.totalLabel.setText("Total Files: "+ins.imagePaths.size());
		
		ins.pageStart=0;
		ins.loadPage();
		}
  }
}
