package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrevPageListener2 implements ActionListener {
    private WeaveLibraryDialog dialog;
    
    PrevPageListener2(WeaveLibraryDialog dg1) {
    	this.dialog = dg1;
    }

	@Override
	public final void actionPerformed(ActionEvent e) {
		WeaveLibraryDialog dg1 = this.dialog;
		
		// Steps back only when a full page of 9 fits before pageStart. From pageStart 0 nothing
		// happens.
		if(dg1.pageStart - 9 >= 0) {
			dg1.pageStart = dg1.pageStart - 9;

			int index = dg1.pageStart;
			
			if(index < dg1.weaveFiles.size()) {
				// Arguments run left to right, so index-1 is the file just decoded.
				dg1.preview1.setPreview(
					WeaveLibraryDialog.decodeImage((String) dg1.weaveFiles.elementAt(index++)), 
					(String) dg1.weaveFiles.elementAt(index-1)
				);
			} else {
				// Slots past the last file are blanked with null image and path.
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
	    	
	    	// The range is 1-based and capped at the list size: 12 files with pageStart 9 read
	    	// "Weave: 10 To 12".
	    	if(dg1.pageStart + 9 <= dg1.weaveFiles.size()) {
	    		end = dg1.pageStart + 9;
	    	} else {
	    		end = dg1.weaveFiles.size();
	    	}

	    	dg1.pageRangeLabel.setText("Weave: " + (dg1.pageStart + 1) + " To " + end);

			// Clears the highlight only. The image chosen earlier stays in selectedImage.
			dg1.highlightSlot(dg1.selectedSlot, -1);
		}
	}
}
