/*
 * Loads a weave folder when the mouse is released over the folder list: the folder's plain files,
 * sorted by name, replace weaveFiles as full paths, the view returns to the first page, and the
 * total label is updated. An unreadable folder leaves everything as it was.
 */
package com.a.a.swingui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Arrays;

final class WeaveListMouseListener extends MouseAdapter {
    private WeaveLibraryDialog dialog;
    
    WeaveListMouseListener(WeaveLibraryDialog dialog) {
    	super();
    	this.dialog = dialog;
    }

	@Override
	public final void mouseReleased(MouseEvent e) {
		if(dialog.weaveList.getSelectedIndex() >= 0) {
			// A selected index of -1 means no folder is chosen; otherwise folder "silk" under
			// weavesDir "weaves" gives the path "weaves/silk".
			String path = dialog.weavesDir + "/" + (String) dialog.weaveList.getSelectedValue();
			
			File file = new File(path);
			File [] files = file.listFiles();
			// A folder that is gone or unreadable lists as null and leaves the dialog as it was.
			if(files == null)
				return;
			
			dialog.weaveFiles.removeAllElements();
			
			// File sorts by path name, so thumbnails appear in file-name order; subfolders are
			// skipped by the isFile test below.
			Arrays.sort(files);
			
			for(int i = 0; i < files.length; i++) {
				if(files[i].isFile()) {
					dialog.weaveFiles.addElement(path + "/" + files[i].getName());
				}
			}
			
			// Must be reset before showCurrentPage, which reads pageStart to pick the first file.
			dialog.pageStart = 0;

			dialog.showCurrentPage();

			dialog.totalWeavesLabel.setText("Total Weaves: " + dialog.weaveFiles.size());
		}
	}
}
