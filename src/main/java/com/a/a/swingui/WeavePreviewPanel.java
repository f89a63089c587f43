/*
 * Paints one thumbnail slot of the weave dialog and reports presses on it through
 * PreviewMouseListener. setPreview stores the image and its path and repaints, and the pressed
 * panel's image becomes the dialog's selection. Each panel keeps its dialog and its slot number 1
 * to 9 for highlightSlot.
 */
package com.a.a.swingui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

final class WeavePreviewPanel extends JPanel {
    WeaveLibraryDialog dialog;
    BufferedImage image = null;
    int slotIndex;
    private String imagePath;
    
    public WeavePreviewPanel(WeaveLibraryDialog dialog, int slotIndex) {
    	super();
    	this.dialog = dialog;
    	this.slotIndex = slotIndex;
    	this.addMouseListener(new PreviewMouseListener(this));
    }
    
    /**
     * A null image makes the next paint show only the grey background, which is how empty slots
     * are cleared.
     */
    public final void setPreview(BufferedImage img, String imagePath) {    	
    	this.imagePath = imagePath;
    	image = img;
    	repaint();
    }
    
    // Draws the weave enlarged three times, centred when it fits.
    @Override
    public final void paint(Graphics g) {
    	g.setColor(new Color(160, 160, 160));
    	g.fillRect(0, 0, getWidth(), getHeight());
    	
    	if(image != null) {
    		int x = 0;
    		int y = 0;
    		
    		// Offsets centre the tripled image only when it is smaller: a 20-wide weave in a
    		// 104-wide panel draws 60 wide at x = (104-60)/2 = 22, while a wider one stays at x =
    		// 0 and is cut off on the right.
    		if(getWidth() > image.getWidth() * 3) {
    			x = (getWidth() -  image.getWidth() * 3) / 2;
    		}

    		if(getHeight() > image.getHeight() * 3) {
    			y = (getHeight() -  image.getHeight() * 3) / 2;
    		}
    		
    		g.drawImage(image, x, y, image.getWidth() * 3, image.getHeight() * 3, this);
    	}
    }
}
