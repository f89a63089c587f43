package com.a.a.swingui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Arrays;

/**
 * Listener that performs an action when a directory is selected
 * in the directory list by a mouse single- or double-click
 */
final class DirectoryClickListener extends MouseAdapter {
	private FileChooserDialog chooser;

	DirectoryClickListener(FileChooserDialog chooser) {
		this.chooser = chooser;
	}

	/**
	 * mouseReleased event handler
	 * @param e MouseEvent
	 */
	@Override
	public final void mouseReleased(MouseEvent e) {
		int         dirIndex  = chooser.dirList.getSelectedIndex();
		File        fileName;
		File[]      filesList;
		int         descended = 0;

		// Nothing selected in the directory list, so both lists are left as they are.
		if (dirIndex < 0)
			return;

		//----------------------------------
		// get current selected directory
		//----------------------------------
		if (e.getClickCount() == 2) { // double-click: make it current
			// Only a double-click descends: the name is appended to the path label, and descended
			// becomes 1 so subdirectories are listed again.
			String selection = (String) chooser.dirList.getSelectedValue();
			// A directory that is gone or unreadable lists as null: both lists and the path stay.
			if (new File(chooser.currentPathLabel.getText() + "/" + selection).listFiles() == null)
				return;
			descended = 1;
			chooser.dirList.removeAll();

			chooser.currentPathLabel.setText(chooser.currentPathLabel.getText() + "/" + selection);
		}

		fileName  = new File(chooser.currentPathLabel.getText() + "/");
		filesList = fileName.listFiles();
		if (filesList == null)
			return;
		chooser.fileList.removeAll();
		Arrays.sort(filesList);
		for (int i = 0; i < filesList.length; i++) {
			// On a single click descended stays 0, so directories are skipped and only the file list
			// refills. A file matches when extensionFilter appears past the name's first
			// character.
			if (filesList[i].isDirectory() && descended != 0)
				chooser.dirList.addItem(filesList[i].getName());
			else if ( (filesList[i].getName().toUpperCase().indexOf(chooser.extensionFilter)) > 0)
				chooser.fileList.addItem(filesList[i].getName());
		}
	}
}
