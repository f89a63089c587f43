package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NextPageListener3 implements ActionListener {
    private WeaveLibraryDialog dialog;
    
    NextPageListener3(WeaveLibraryDialog dg1) {
    	this.dialog = dg1;
    }

	@Override
	public final void actionPerformed(ActionEvent e) {
		WeaveLibraryDialog dg1 = this.dialog;
		
		// Moves on only when a file lies beyond the current page. With 18 files and pageStart 9,
		// 18 < 18 fails and the page stays.
		if(dg1.pageStart + 9 < dg1.weaveFiles.size()) {
			dg1.pageStart = dg1.pageStart + 9;

			int index = dg1.pageStart;
			
			// Java evaluates arguments left to right, so index-1 names the same file that was just
			// decoded.
			if(index < dg1.weaveFiles.size()) {
				dg1.preview1.setPreview(
					WeaveLibraryDialog.decodeImage((String) dg1.weaveFiles.elementAt(index++)), 
					(String) dg1.weaveFiles.elementAt(index-1)
				);
			} else {
				// Slots past the last file get a null image and path, which blanks them.
				dg1.preview1.setPreview(null, null);
			}

			if(index < dg1.weaveFiles.size()) {
				dg1.preview2.setPreview(
					WeaveLibraryDialog.decodeImage((String) dg1.weaveFiles.elementAt(index++)), 
					(String) dg1.weaveFiles.elementAt(index-1)
				);
			} else {
				dg1.preview2.setPreview(null, null);
			}

			if(index < dg1.weaveFiles.size()) {
				dg1.preview3.setPreview(
					WeaveLibraryDialog.decodeImage((String) dg1.weaveFiles.elementAt(index++)), 
					(String) dg1.weaveFiles.elementAt(index-1)
				);
			} else {
				dg1.preview3.setPreview(null, null);
			}

			if(index < dg1.weaveFiles.size()) {
				dg1.preview4.setPreview(
					WeaveLibraryDialog.decodeImage((String) dg1.weaveFiles.elementAt(index++)), 
					(String) dg1.weaveFiles.elementAt(index-1)
				);
			} else {
				dg1.preview4.setPreview(null, null);
			}

			if(index < dg1.weaveFiles.size()) {
				dg1.preview5.setPreview(
					WeaveLibraryDialog.decodeImage((String) dg1.weaveFiles.elementAt(index++)), 
					(String) dg1.weaveFiles.elementAt(index-1)
				);
			} else {
				dg1.preview5.setPreview(null, null);
			}

			if(index < dg1.weaveFiles.size()) {
				dg1.preview6.setPreview(
					WeaveLibraryDialog.decodeImage((String) dg1.weaveFiles.elementAt(index++)), 
					(String) dg1.weaveFiles.elementAt(index-1)
				);
			} else {
				dg1.preview6.setPreview(null, null);
			}

			if(index < dg1.weaveFiles.size()) {
				dg1.preview7.setPreview(
					WeaveLibraryDialog.decodeImage((String) dg1.weaveFiles.elementAt(index++)), 
					(String) dg1.weaveFiles.elementAt(index-1)
				);
			} else {
				dg1.preview7.setPreview(null, null);
			}

			if(index < dg1.weaveFiles.size()) {
				dg1.preview8.setPreview(
					WeaveLibraryDialog.decodeImage((String) dg1.weaveFiles.elementAt(index++)), 
					(String) dg1.weaveFiles.elementAt(index-1)
				);
			} else {
				dg1.preview8.setPreview(null, null);
			}

			if(index < dg1.weaveFiles.size()) {
				dg1.preview9.setPreview(
					WeaveLibraryDialog.decodeImage((String) dg1.weaveFiles.elementAt(index++)), 
					(String) dg1.weaveFiles.elementAt(index-1)
				);
			} else {
				dg1.preview9.setPreview(null, null);
			}
			
			int end;
	    	
	    	// Same 1-based range, capped at the list size, as in showCurrentPage.
	    	if(dg1.pageStart + 9 <= dg1.weaveFiles.size()) {
	    		end = dg1.pageStart + 9;
	    	} else {
	    		end = dg1.weaveFiles.size();
	    	}

	    	dg1.pageRangeLabel.setText("Weave: " + (dg1.pageStart + 1) + " To " + end);

	    	// Drops the highlight, but selectedImage still holds the image picked on the earlier
	    	// page, so OK still accepts it.
	    	dg1.highlightSlot(dg1.selectedSlot, -1);
		}
	}
}
