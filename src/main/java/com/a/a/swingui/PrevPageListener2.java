/*
 * Moves the weave dialog back one page of nine thumbnails, writing the dialog's shared pageStart,
 * preview panels, range label and selected slot directly, the same way the forward listener does.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrevPageListener2 implements ActionListener {
    private WeaveLibraryDialog dialog;
    
    PrevPageListener2(WeaveLibraryDialog dialog) {
    	this.dialog = dialog;
    }

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Going back needs a start of at least nine: pageStart 9 becomes 0, while at 0 the test -9
		// >= 0 fails and nothing happens; pageStart only moves in steps of nine from zero, so it
		// never goes negative.
		if(dialog.pageStart - 9 >= 0) {
			dialog.pageStart = dialog.pageStart - 9;

			// As in the forward listener, index is post-incremented in each filled slot so the
			// decoded file and the stored path always come from the same entry.
			int index = dialog.pageStart;
			
			// The new start is nine below a start that lay inside the list, so with an unchanged
			// list each of the nine indexes here is in range and every slot gets a file.
			if(index < dialog.weaveFiles.size()) {
				dialog.preview1.setPreview(
					WeaveLibraryDialog.decodeImage((String) dialog.weaveFiles.elementAt(index++)), 
					(String) dialog.weaveFiles.elementAt(index-1)
				);
			} else {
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
	    	
	    	// The end of the range is min(pageStart+9, size): 25 files at pageStart 9 gives
	    	// "Weave: 10 To 18".
	    	if(dialog.pageStart + 9 <= dialog.weaveFiles.size()) {
	    		end = dialog.pageStart + 9;
	    	} else {
	    		end = dialog.weaveFiles.size();
	    	}

	    	dialog.pageRangeLabel.setText("Weave: " + (dialog.pageStart + 1) + " To " + end);

			// Clears the highlight and sets selectedSlot to -1, since the slot that was lowered
			// now shows a different file.
			dialog.highlightSlot(dialog.selectedSlot, -1);
		}
	}
}
