package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Next button handler: shows the following nine images and clears the selection.
 */
final class NextPageListener2 implements ActionListener{
    private HistoryDialog ins = null;
    
    NextPageListener2(final HistoryDialog ins)
    {this.ins = ins;}

    public final void actionPerformed(ActionEvent evt)
    {   
    int upperLimit;
    
    // Advances only when an image exists at pageStart+9. With 18 images, pageStart 0 moves to 9
    // and shows indices 9 to 17. A further click leaves it at 9, since 18 is not below 18.
    if((ins.pageStart+9)<(ins.imagePaths.size()))
    {ins.pageStart+=9;}
    else 
        return;

	 	int myStart = ins.pageStart;
	 	
		// Each slot takes the next index. myStart is incremented inside the first elementAt, so
		// myStart-1 reads the same path again. Slots past the end get a null image and path.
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
		
		// The selected slot now shows another image, so the selection and its path are dropped.
		ins.selectedFile = null;
		ins.setSelectedSlot(ins.selectedSlot, -1);
    }
}
