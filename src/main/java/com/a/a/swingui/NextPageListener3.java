/*
 * Moves the weave dialog forward one page of nine thumbnails. It reads and writes the dialog's
 * shared pageStart, weaveFiles, preview panels, range label and selected slot directly, and it
 * repeats the work of showCurrentPage inline rather than calling it.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NextPageListener3 implements ActionListener {
    private WeaveLibraryDialog dialog;
    
    NextPageListener3(WeaveLibraryDialog dialog) {
    	this.dialog = dialog;
    }

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The page advances only when the new start still lies inside the list: with 20 files,
		// pageStart 9 becomes 18 (18 < 20), but at 18 the test 27 < 20 fails and the click does
		// nothing.
		if(dialog.pageStart + 9 < dialog.weaveFiles.size()) {
			dialog.pageStart = dialog.pageStart + 9;

			// Each filled slot post-increments index inside decodeImage's argument, so
			// elementAt(index-1) fetches the same path that was just decoded and the next slot
			// reads the following file.
			int index = dialog.pageStart;
			
			if(index < dialog.weaveFiles.size()) {
				dialog.preview1.setPreview(
					WeaveLibraryDialog.decodeImage((String) dialog.weaveFiles.elementAt(index++)), 
					(String) dialog.weaveFiles.elementAt(index-1)
				);
			} else {
				// Slots past the end of the list get a null image and path, so they paint as blank
				// grey; a file that fails to decode also shows blank but keeps its path.
				dialog.preview1.setPreview(null, null);
			}

			if(index < dialog.weaveFiles.size()) {
				dialog.preview2.setPreview(
					WeaveLibraryDialog.decodeImage((String) dialog.weaveFiles.elementAt(index++)), 
					(String) dialog.weaveFiles.elementAt(index-1)
				);
			} else {
				dialog.preview2.setPreview(null, null);
			}

			if(index < dialog.weaveFiles.size()) {
				dialog.preview3.setPreview(
					WeaveLibraryDialog.decodeImage((String) dialog.weaveFiles.elementAt(index++)), 
					(String) dialog.weaveFiles.elementAt(index-1)
				);
			} else {
				dialog.preview3.setPreview(null, null);
			}

			if(index < dialog.weaveFiles.size()) {
				dialog.preview4.setPreview(
					WeaveLibraryDialog.decodeImage((String) dialog.weaveFiles.elementAt(index++)), 
					(String) dialog.weaveFiles.elementAt(index-1)
				);
			} else {
				dialog.preview4.setPreview(null, null);
			}

			if(index < dialog.weaveFiles.size()) {
				dialog.preview5.setPreview(
					WeaveLibraryDialog.decodeImage((String) dialog.weaveFiles.elementAt(index++)), 
					(String) dialog.weaveFiles.elementAt(index-1)
				);
			} else {
				dialog.preview5.setPreview(null, null);
			}

			if(index < dialog.weaveFiles.size()) {
				dialog.preview6.setPreview(
					WeaveLibraryDialog.decodeImage((String) dialog.weaveFiles.elementAt(index++)), 
					(String) dialog.weaveFiles.elementAt(index-1)
				);
			} else {
				dialog.preview6.setPreview(null, null);
			}

			if(index < dialog.weaveFiles.size()) {
				dialog.preview7.setPreview(
					WeaveLibraryDialog.decodeImage((String) dialog.weaveFiles.elementAt(index++)), 
					(String) dialog.weaveFiles.elementAt(index-1)
				);
			} else {
				dialog.preview7.setPreview(null, null);
			}

			if(index < dialog.weaveFiles.size()) {
				dialog.preview8.setPreview(
					WeaveLibraryDialog.decodeImage((String) dialog.weaveFiles.elementAt(index++)), 
					(String) dialog.weaveFiles.elementAt(index-1)
				);
			} else {
				dialog.preview8.setPreview(null, null);
			}

			if(index < dialog.weaveFiles.size()) {
				dialog.preview9.setPreview(
					WeaveLibraryDialog.decodeImage((String) dialog.weaveFiles.elementAt(index++)), 
					(String) dialog.weaveFiles.elementAt(index-1)
				);
			} else {
				dialog.preview9.setPreview(null, null);
			}
			
			int end;
	    	
	    	// The last number shown is the smaller of pageStart+9 and the list size: 20 files at
	    	// pageStart 18 gives end 20 and the label "Weave: 19 To 20".
	    	if(dialog.pageStart + 9 <= dialog.weaveFiles.size()) {
	    		end = dialog.pageStart + 9;
	    	} else {
	    		end = dialog.weaveFiles.size();
	    	}

	    	dialog.pageRangeLabel.setText("Weave: " + (dialog.pageStart + 1) + " To " + end);

	    	// Raises whichever slot was lowered and sets selectedSlot to -1, because the slots now
	    	// show other files; selectedImage itself is left as it was.
	    	dialog.highlightSlot(dialog.selectedSlot, -1);
		}
	}
}
