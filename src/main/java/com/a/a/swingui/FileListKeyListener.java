package com.a.a.swingui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Arrays;

final class FileListKeyListener extends KeyAdapter {
	private FileChooserDialog chooser;

	FileListKeyListener(FileChooserDialog chooser) {
		this.chooser = chooser;
	}

	/**
	 * keyReleased event handler
	 * @param e KeyEvent
	 */
	@Override
	public final void keyReleased(KeyEvent e) {
		int         index     = chooser.dirList.getSelectedIndex();
		if (index < 0)
			return;

		// Any released key lists the selected directory beneath the current path. Directories
		// refill dirList, and files whose upper-cased name contains extensionFilter refill
		// fileList. A directory that is gone or unreadable lists as null and changes nothing.
		File fileName = new File(chooser.currentPathLabel.getText() + "/" +
														 chooser.dirList.getSelectedValue());
		File[] filesList = fileName.listFiles();
		if (filesList == null)
			return;
		chooser.currentPathLabel.setText(chooser.currentPathLabel.getText() + "/" + chooser.dirList.getSelectedValue());
		chooser.dirList.removeAll();
		chooser.fileList.removeAll();
		Arrays.sort(filesList);
		for (int i = 0; i < filesList.length; i++) {
			if (filesList[i].isDirectory())
				chooser.dirList.addItem(filesList[i].getName());
			else if ( (filesList[i].getName().toUpperCase().indexOf(chooser.extensionFilter)) > 0)
				chooser.fileList.addItem(filesList[i].getName());
		}
	}
}
