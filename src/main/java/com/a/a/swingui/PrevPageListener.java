package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Previous button handler: shows the preceding nine images and clears the selection.
 */
final class PrevPageListener implements ActionListener{
    private HistoryDialog ins = null;
    
    PrevPageListener(final HistoryDialog ins)
    {this.ins = ins;}

    public final void actionPerformed(ActionEvent evt)
    {
    int upperLimit;
    
    // Moves back only when pageStart is at least 9, for example from 9 to 0 or from 18 to 9. On
    // the first page a click does nothing.
    if((ins.pageStart-9)>=0)
    {ins.pageStart-=9;}
    else 
        return;
    
	 	int myStart = ins.pageStart;
	 	
		// Each slot takes the next index from pageStart. myStart-1 repeats the path just passed to
		// createThumbnail, and slots past the end get a null image and path.
		if(myStart<ins.imagePaths.size()) 
	 		ins.slot1.setImage(ins.createThumbnail((String) ins.imagePaths.elementAt(myStart++)), (String) ins.imagePaths.elementAt(myStart-1));
	 	else
	 		ins.slot1.setImage(null, null);
    
	 	if(myStart<ins.imagePaths.size()) 
	 		ins.slot2.setImage(ins.createThumbnail((String) ins.imagePaths.elementAt(myStart++)), (String) ins.imagePaths.elementAt(myStart-1));
	 	else
	 		ins.slot2.setImage(null, null);
		
	 	if(myStart<ins.imagePaths.size()) 
	 		ins.slot3.setImage(ins.createThumbnail((String) ins.imagePaths.elementAt(myStart++)), (String) ins.imagePaths.elementAt(myStart-1));
	 	else
	 		ins.slot3.setImage(null, null);
        
	 	if(myStart<ins.imagePaths.size()) 
	 		ins.slot4.setImage(ins.createThumbnail((String) ins.imagePaths.elementAt(myStart++)), (String) ins.imagePaths.elementAt(myStart-1));
	 	else
	 		ins.slot4.setImage(null, null);
        
	 	if(myStart<ins.imagePaths.size()) 
	 		ins.slot5.setImage(ins.createThumbnail((String) ins.imagePaths.elementAt(myStart++)), (String) ins.imagePaths.elementAt(myStart-1));
	 	else
	 		ins.slot5.setImage(null, null);
        
	 	if(myStart<ins.imagePaths.size()) 
	 		ins.slot6.setImage(ins.createThumbnail((String) ins.imagePaths.elementAt(myStart++)), (String) ins.imagePaths.elementAt(myStart-1));
	 	else
	 		ins.slot6.setImage(null, null);
        
	 	if(myStart<ins.imagePaths.size()) 
	 		ins.slot7.setImage(ins.createThumbnail((String) ins.imagePaths.elementAt(myStart++)), (String) ins.imagePaths.elementAt(myStart-1));
	 	else
	 		ins.slot7.setImage(null, null);
        
	 	if(myStart<ins.imagePaths.size()) 
	 		ins.slot8.setImage(ins.createThumbnail((String) ins.imagePaths.elementAt(myStart++)), (String) ins.imagePaths.elementAt(myStart-1));
	 	else
	 		ins.slot8.setImage(null, null);
        
	 	if(myStart<ins.imagePaths.size()) 
	 		ins.slot9.setImage(ins.createThumbnail((String) ins.imagePaths.elementAt(myStart++)), (String) ins.imagePaths.elementAt(myStart-1));
	 	else
	 		ins.slot9.setImage(null, null);
        
    
        
    //*** update the status label
    if((ins.pageStart+9)<=ins.imagePaths.size())
    	upperLimit = (ins.pageStart+9);
    else
    	upperLimit = ins.imagePaths.size();

    ins.pageInfoLabel.setText("File: "+(ins.pageStart+1)+" To "+upperLimit);
    
	//*** File Path Label
	ins.filePathLabel.setText("");
	
	// The slots now show other images, so the selection and its path are dropped.
	ins.selectedFile = null;
	ins.setSelectedSlot(ins.selectedSlot, -1);
    }
}
