/*
 * Lists the root of the drive picked in the combo. The path label becomes that drive,
 * subdirectories fill dirList and matching files fill fileList, both in sorted order.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;

final class DriveSelectListener2 implements ActionListener {
	private FileChooserDialog chooser;

	DriveSelectListener2(FileChooserDialog chooser) {
		this.chooser = chooser;
	}

	/**
	 * actionPerformed event handler
	 * @param e ActionEvent
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		int driveIndex = chooser.driveCombo.getSelectedIndex();
		File fileName;
		File[] filesList;
		if (driveIndex < 0)
			return;
		try {
			fileName  = new File(chooser.driveCombo.getSelectedItem() + "/");
			filesList = fileName.listFiles();
			// An unreadable drive gives a null array, and sorting it throws. The empty catch then
			// returns before anything is cleared, so both lists and the path label stay as they
			// were.
			Arrays.sort(filesList);
			chooser.dirList.removeAll();
			chooser.fileList.removeAll();
			chooser.currentPathLabel.setText( (String) chooser.driveCombo.getSelectedItem());
			for (int i = 0; i < filesList.length; i++) {
				if (filesList[i].isDirectory())
					chooser.dirList.addItem(filesList[i].getName());
				else if (filesList[i].isFile()) {
					String s = filesList[i].getName().toUpperCase();
					// A file is kept only when extensionFilter occurs after the upper-cased name's
					// first character (index above 0).
					int j = s.lastIndexOf(chooser.extensionFilter);
					if (j > 0)
						chooser.fileList.addItem(filesList[i].getName());
				}
			}
		}
		catch (Exception ex) {
		}
	}
}
