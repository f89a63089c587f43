package com.a.a.swingui;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 Listener that performs action when a file is selected
 via the mouse in the file list (open file)
*/
final class DirectoryOpenListener extends MouseAdapter {
	private FileChooserDialog chooser;

	DirectoryOpenListener(FileChooserDialog chooser) {
		this.chooser = chooser;
	}

	/**
	 * mouseReleased event handler
	 * @param e MouseEvent
	 */
	@Override
	public final void mouseReleased(MouseEvent e) {
		// Shows a wait cursor around the load and restores the default one afterwards. A fileType
		// other than 0 or 1 loads nothing, but the cursor still changes.
		chooser.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		// file type 0 loads as bitmap, 1 as JPEG
		if (chooser.fileType == 0)
			chooser.loadBmp(chooser.currentPathLabel.getText() + "/" + chooser.fileList.getSelectedValue());
		else if (chooser.fileType == 1)
			chooser.loadJpeg(chooser.currentPathLabel.getText() + "/" + chooser.fileList.getSelectedValue());
		chooser.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
}
