package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;

final class PathRefreshListener implements ActionListener {
	private FileChooserDialog chooser;

	PathRefreshListener(FileChooserDialog chooser) {
		this.chooser = chooser;
	}

	/**
	 * actionPerformed event handler
	 * @param e ActionEvent
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		File folder;
		File[] filesList;
		// Lists the folder typed in the path field. A path that is not a readable folder throws
		// before the lists are cleared, so lists and path label stay unchanged.
		try {
			folder  = new File(chooser.pathField.getText() + "/");
			filesList = folder.listFiles();
			Arrays.sort(filesList);
			chooser.dirList.removeAll();
			chooser.fileList.removeAll();
			chooser.currentPathLabel.setText(chooser.pathField.getText());
			for (int i = 0; i < filesList.length; i++) {
				if (filesList[i].isDirectory())
					chooser.dirList.addItem(filesList[i].getName());
				else if ( (filesList[i].getName().toUpperCase().indexOf(chooser.extensionFilter)) > 0)
					chooser.fileList.addItem(filesList[i].getName());
			}
		}
		catch (Exception ex) {
		}
	}
}
