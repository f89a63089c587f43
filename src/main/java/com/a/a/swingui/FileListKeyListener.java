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
		FileChooserDialog dlg = this.chooser;
		int         index     = dlg.dirList.getSelectedIndex();
		if (index < 0)
			return;

		// Any released key lists the selected directory beneath the current path. Directories
		// refill dirList, and files whose upper-cased name contains extensionFilter refill
		// fileList. A directory that is gone or unreadable lists as null and changes nothing.
		File fileName = new File(dlg.currentPathLabel.getText() + "/" +
														 dlg.dirList.getSelectedValue());
		File[] filesList = fileName.listFiles();
		if (filesList == null)
			return;
		dlg.currentPathLabel.setText(dlg.currentPathLabel.getText() + "/" + dlg.dirList.getSelectedValue());
		dlg.dirList.removeAll();
		dlg.fileList.removeAll();
		Arrays.sort(filesList);
		for (int i = 0; i < filesList.length; i++) {
			if (filesList[i].isDirectory())
				dlg.dirList.addItem(filesList[i].getName());
			else if ( (filesList[i].getName().toUpperCase().indexOf(dlg.extensionFilter)) > 0)
				dlg.fileList.addItem(filesList[i].getName());
		}
	}
}
