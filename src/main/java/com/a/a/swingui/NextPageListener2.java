/*
 * Shows the next page of nine thumbnails when its button fires, then clears the file label,
 * selectedFile and the cell highlight. The page advances only while images remain past the current
 * nine: with 18 images pageStart goes from 0 to 9, and a second press finds 18 < 18 false and
 * leaves everything as it was.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NextPageListener2 implements ActionListener{
    private HistoryDialog dialog = null;
    
    NextPageListener2(final HistoryDialog dialog)
    {this.dialog = dialog;}

    public final void actionPerformed(ActionEvent evt)
    {   
    int upperLimit;
    
    if((dialog.pageStart+9)<(dialog.imagePaths.size()))
    {dialog.pageStart+=9;}
    else 
        return;

	 	// Each slot takes the next path. Java evaluates arguments left to right, so the increment
	 	// in the first argument runs before the second, and elementAt(myStart-1) reads the same
	 	// path back. Past the end of imagePaths the slot is emptied with nulls: with 12 images,
	 	// the page at 9 fills only slots 1 to 3.
	 	int myStart = dialog.pageStart;
	 	
		if(myStart<dialog.imagePaths.size()) 
	 		dialog.slot1.setImage(dialog.createThumbnail((String) dialog.imagePaths.elementAt(myStart++)), (String) dialog.imagePaths.elementAt(myStart-1));
	 	else
	 		dialog.slot1.setImage(null, null);
    
	 	if(myStart<dialog.imagePaths.size()) 
	 		dialog.slot2.setImage(dialog.createThumbnail((String) dialog.imagePaths.elementAt(myStart++)), (String) dialog.imagePaths.elementAt(myStart-1));
	 	else
	 		dialog.slot2.setImage(null, null);
		
	 	if(myStart<dialog.imagePaths.size()) 
	 		dialog.slot3.setImage(dialog.createThumbnail((String) dialog.imagePaths.elementAt(myStart++)), (String) dialog.imagePaths.elementAt(myStart-1));
	 	else
	 		dialog.slot3.setImage(null, null);
        
	 	if(myStart<dialog.imagePaths.size()) 
	 		dialog.slot4.setImage(dialog.createThumbnail((String) dialog.imagePaths.elementAt(myStart++)), (String) dialog.imagePaths.elementAt(myStart-1));
	 	else
	 		dialog.slot4.setImage(null, null);
        
	 	if(myStart<dialog.imagePaths.size()) 
	 		dialog.slot5.setImage(dialog.createThumbnail((String) dialog.imagePaths.elementAt(myStart++)), (String) dialog.imagePaths.elementAt(myStart-1));
	 	else
	 		dialog.slot5.setImage(null, null);
        
	 	if(myStart<dialog.imagePaths.size()) 
	 		dialog.slot6.setImage(dialog.createThumbnail((String) dialog.imagePaths.elementAt(myStart++)), (String) dialog.imagePaths.elementAt(myStart-1));
	 	else
	 		dialog.slot6.setImage(null, null);
        
	 	if(myStart<dialog.imagePaths.size()) 
	 		dialog.slot7.setImage(dialog.createThumbnail((String) dialog.imagePaths.elementAt(myStart++)), (String) dialog.imagePaths.elementAt(myStart-1));
	 	else
	 		dialog.slot7.setImage(null, null);
        
	 	if(myStart<dialog.imagePaths.size()) 
	 		dialog.slot8.setImage(dialog.createThumbnail((String) dialog.imagePaths.elementAt(myStart++)), (String) dialog.imagePaths.elementAt(myStart-1));
	 	else
	 		dialog.slot8.setImage(null, null);
        
	 	if(myStart<dialog.imagePaths.size()) 
	 		dialog.slot9.setImage(dialog.createThumbnail((String) dialog.imagePaths.elementAt(myStart++)), (String) dialog.imagePaths.elementAt(myStart-1));
	 	else
	 		dialog.slot9.setImage(null, null);
        
	 	//*** update the status label
    	if((dialog.pageStart+9)<=dialog.imagePaths.size())
    		upperLimit = (dialog.pageStart+9);
    	else
    		upperLimit = dialog.imagePaths.size();

    	// The range runs from pageStart+1 to pageStart+9 clipped to the size, for example "File:
    	// 10 To 12" for 12 images.
    	dialog.pageInfoLabel.setText("File: "+(dialog.pageStart+1)+" To "+upperLimit);
    	
    	//*** File Path Label
		dialog.filePathLabel.setText("");
		
		dialog.selectedFile = null;
		// -1 lowers no cell, so this only raises the cell that was highlighted and sets
		// selectedSlot to -1.
		dialog.setSelectedSlot(dialog.selectedSlot, -1);
    }
}
