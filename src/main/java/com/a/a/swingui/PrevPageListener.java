/*
 * Steps back one page of nine thumbnails when its button fires, then clears the file label,
 * selectedFile and the cell highlight. It does nothing on the first page: at pageStart 0 the check
 * 0 - 9 >= 0 fails, while at 9 it moves back to 0.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrevPageListener implements ActionListener{
    private HistoryDialog dialog = null;
    
    PrevPageListener(final HistoryDialog dialog)
    {this.dialog = dialog;}

    public final void actionPerformed(ActionEvent evt)
    {
    int upperLimit;
    
    if((dialog.pageStart-9)>=0)
    {dialog.pageStart-=9;}
    else 
        return;
    
	 	// Slots are filled as on the next-page button, with the path read back by
	 	// elementAt(myStart-1) after the increment. Stepping back from n to n-9 gives a page that
	 	// ends at index n-1, and n was reached only while n was below the size, so with imagePaths
	 	// unchanged every slot gets a path.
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

    // Stepping back to 0 with 12 images reads "File: 1 To 9".
    dialog.pageInfoLabel.setText("File: "+(dialog.pageStart+1)+" To "+upperLimit);
    
	//*** File Path Label
	dialog.filePathLabel.setText("");
	
	dialog.selectedFile = null;
	// -1 matches no case, so this only raises the cell that was highlighted and records -1 as the
	// selection.
	dialog.setSelectedSlot(dialog.selectedSlot, -1);
    }
}
