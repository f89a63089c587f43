/*
 * Shows a modal dialog for choosing a weave image: a list of subfolders of the weaves directory on
 * the left and a 3×3 grid of thumbnails on the right. Clicking a folder fills weaveFiles with that
 * folder's files, pageStart picks which nine are shown, and the page buttons step pageStart by
 * nine. Clicking a thumbnail stores its image in selectedImage and lowers that slot's border
 * through highlightSlot, which tracks the lowered slot in selectedSlot. Because the dialog is
 * modal, setVisible(true) blocks the caller until OK or Cancel hides it, after which
 * getSelectedImage gives the choice, or null for Cancel, No Weave or an empty slot.
 */
package com.a.a.swingui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.io.File;
import java.io.FileInputStream;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import com.sun.media.jai.codecimpl.BMPImageDecoder;

/**
 * The listener classes reach into this dialog's package-visible fields and call its methods, so
 * all paging and selection state lives here rather than in the listeners.
 */
public final class WeaveLibraryDialog extends JDialog {
    private JPanel mainPanel = new JPanel();
    private BorderLayout unusedLayout = new BorderLayout();
    private BorderLayout mainLayout = new BorderLayout();
    
    private JPanel gridPanel = new JPanel();
    private GridLayout gridPanelLayout = new GridLayout();
    
    private JPanel slot1Panel = new JPanel();
    private JPanel slot4Panel = new JPanel();
    private JPanel slot5Panel = new JPanel();
    private JPanel slot2Panel = new JPanel();
    private JPanel slot6Panel = new JPanel();
    private JPanel slot7Panel = new JPanel();
    private JPanel slot3Panel = new JPanel();
    private JPanel slot8Panel = new JPanel();
    private JPanel slot9Panel = new JPanel();
    
    /**
     * The nine thumbnails, each told its slot number 1 to 9, which it later passes to
     * highlightSlot when pressed.
     */
    WeavePreviewPanel preview1 = new WeavePreviewPanel(this, 1);
    WeavePreviewPanel preview2 = new WeavePreviewPanel(this, 2);
    WeavePreviewPanel preview3 = new WeavePreviewPanel(this, 3);
    WeavePreviewPanel preview4 = new WeavePreviewPanel(this, 4);
    WeavePreviewPanel preview5 = new WeavePreviewPanel(this, 5);
    WeavePreviewPanel preview6 = new WeavePreviewPanel(this, 6);
    WeavePreviewPanel preview7 = new WeavePreviewPanel(this, 7);
    WeavePreviewPanel preview8 = new WeavePreviewPanel(this, 8);
    WeavePreviewPanel preview9 = new WeavePreviewPanel(this, 9);
    
    private JButton okButton = new JButton("OK");
    private JButton cancelButton = new JButton("Cancel");
    private JPanel buttonPanel = new JPanel();
    
    /**
     * Raw Vector of String paths, each the folder path joined to a file name, in name order; pages
     * are windows of nine starting at pageStart.
     */
    Vector weaveFiles = new Vector();
    
    private int loadedCount;
    /**
     * Index in weaveFiles of the file shown in preview1; set to 0 when a folder is picked and
     * moved by nine by the page buttons.
     */
    int pageStart = 0;
    /**
     * Number 1 to 9 of the slot whose border is lowered, or -1 when no slot is marked.
     */
    int selectedSlot = -1;
    
    private GridLayout slot1Layout = new GridLayout(1, 1, 15, 15);
    private GridLayout slot2Layout = new GridLayout(1, 1, 15, 15);
    private GridLayout slot3Layout = new GridLayout(1, 1, 15, 15);
    private GridLayout slot4Layout = new GridLayout(1, 1, 5, 5);
    private GridLayout slot5Layout = new GridLayout(1, 1, 5, 5);
    private GridLayout slot6Layout = new GridLayout(1, 1, 5, 5);
    private GridLayout slot7Layout = new GridLayout(1, 1, 5, 5);
    private GridLayout slot8Layout = new GridLayout(1, 1, 5, 5);
    private GridLayout slot9Layout = new GridLayout(1, 1, 5, 5);
	private int unusedCounter = 0;
	
    /**
     * Image from the last pressed thumbnail; set to null by Cancel, by ticking No Weave, or by
     * pressing a blank slot.
     */
    BufferedImage selectedImage = null;
	private JButton nextButton = new JButton();
	private JButton prevButton = new JButton();
	private JPanel westPanel = new JPanel();
	private JLabel titleLabel = new JLabel();
	/**
	 * Holds the names of the subfolders of weavesDir; its scrollPane is what is placed in the west
	 * panel.
	 */
	ItemList weaveList = new ItemList();
	JLabel totalWeavesLabel = new JLabel();
	JLabel pageRangeLabel = new JLabel();
	private FlowLayout buttonLayout = new FlowLayout();
	JCheckBox noWeaveCheckBox = new JCheckBox();
	
	/**
	 * Base folder whose subfolders are the weave libraries listed on the left.
	 */
	String weavesDir = null;

    public WeaveLibraryDialog(JFrame frame, String installDir) {
        super(frame, "Weave Library", true);
        
        try {
        	// With an install directory X the weaves are looked for in X/weaves; with null the
        	// relative "weaves" is resolved against the process's working directory.
        	this.weavesDir = (installDir != null)? installDir + "/weaves" : "weaves";
        	// Needs weavesDir, so it must follow the line above; the folder list is read only
        	// here, once per dialog.
        	this.loadFolderList();
        	
            this.buttonPanel.setBorder(
                    BorderFactory.createRaisedBevelBorder()
                );
            this.buttonPanel.setLayout(buttonLayout);
            
            this.setForeground(new Color(170, 170, 170));
            // The icons come from the classpath; if one is absent, getResource gives null, the
            // ImageIcon constructor throws, and the catch below skips the remaining layout and
            // listener setup.
            this.prevButton.setIcon(new ImageIcon(getClass().getResource("/img/prev.jpg")));
            this.nextButton.setIcon(new ImageIcon(getClass().getResource("/img/next.jpg")));
            this.okButton.setIcon(new ImageIcon(getClass().getResource("/img/open_grp.jpg")));
            this.cancelButton.setIcon(new ImageIcon(getClass().getResource("/img/close_hist.jpg")));
            
            mainPanel.setLayout(mainLayout);
            mainPanel.setPreferredSize(new Dimension(200, 300));
            mainPanel.setBorder(BorderFactory.createLoweredBevelBorder());
            mainPanel.setForeground(new Color(170, 170, 170));
            gridPanel.setLayout(gridPanelLayout);
            gridPanel.setBackground(new Color(180, 180, 180));
            gridPanelLayout.setHgap(5);
            gridPanelLayout.setVgap(5);
            slot1Panel.setPreferredSize(new Dimension(104, 104));
            slot1Panel.setMaximumSize(new Dimension(104, 104));
            slot1Panel.setBackground(new Color(160, 160, 160));
            slot1Panel.setMinimumSize(new Dimension(104, 104));
            nextButton.setPreferredSize(new Dimension(40, 27));
            // With no layout manager every child of the west panel needs explicit bounds, which
            // are set further down before the children are added.
            westPanel.setLayout(null);
            titleLabel.setText("Select Weave Library");
            titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
            titleLabel.setForeground(new Color(0, 0, 8));
            westPanel.setPreferredSize(new Dimension(164, 321));
            weaveList.setForeground(new Color(0, 16, 0));
            totalWeavesLabel.setText("Total Files : ");
            totalWeavesLabel.setHorizontalAlignment(SwingConstants.CENTER);
            totalWeavesLabel.setForeground(new Color(0, 0, 40));
            pageRangeLabel.setText("Total Files : ");
            pageRangeLabel.setHorizontalAlignment(SwingConstants.CENTER);
            pageRangeLabel.setForeground(new Color(0, 0, 40));
            buttonLayout.setHgap(0);
            noWeaveCheckBox.setForeground(new Color(0, 0, 20));
            noWeaveCheckBox.addActionListener(new NoWeaveActionListener(this));
            noWeaveCheckBox.setOpaque(false);
            noWeaveCheckBox.setBackground(new Color(245, 255, 255));
            noWeaveCheckBox.setText("No Weave");
            slot4Panel.setBackground(new Color(160, 160, 160));
            slot5Panel.setBackground(new Color(160, 160, 160));
            slot2Panel.setBackground(new Color(160, 160, 160));
            slot6Panel.setBackground(new Color(160, 160, 160));
            slot7Panel.setBackground(new Color(160, 160, 160));
            slot3Panel.setBackground(new Color(160, 160, 160));
            slot8Panel.setBackground(new Color(160, 160, 160));
            slot9Panel.setBackground(new Color(160, 160, 160));
            slot1Panel.setLayout(slot1Layout);
            slot2Panel.setLayout(slot2Layout);
            slot3Panel.setLayout(slot3Layout);
            slot4Panel.setLayout(slot4Layout);
            slot5Panel.setLayout(slot5Layout);
            slot6Panel.setLayout(slot6Layout);
            slot7Panel.setLayout(slot7Layout);
            slot8Panel.setLayout(slot8Layout);
            slot9Panel.setLayout(slot9Layout);
            
            slot1Panel.setBorder(BorderFactory.createRaisedBevelBorder());
            slot2Panel.setBorder(BorderFactory.createRaisedBevelBorder());
            slot3Panel.setBorder(BorderFactory.createRaisedBevelBorder());
            slot4Panel.setBorder(BorderFactory.createRaisedBevelBorder());
            slot5Panel.setBorder(BorderFactory.createRaisedBevelBorder());
            slot6Panel.setBorder(BorderFactory.createRaisedBevelBorder());
            slot7Panel.setBorder(BorderFactory.createRaisedBevelBorder());
            slot8Panel.setBorder(BorderFactory.createRaisedBevelBorder());
            slot9Panel.setBorder(BorderFactory.createRaisedBevelBorder());
            
            okButton.setPreferredSize(new Dimension(40, 27));
            okButton.setText("");
            cancelButton.setPreferredSize(new Dimension(40, 27));
            cancelButton.setText("");
            buttonPanel.setBackground(new Color(190, 190, 190));
            
            
            slot1Layout.setHgap(20);
            slot1Layout.setVgap(20);
            slot2Layout.setHgap(20);
            slot2Layout.setVgap(20);
            slot3Layout.setHgap(20);
            slot3Layout.setVgap(20);
            
            // Each one-cell slot panel holds the preview with the same number, so a preview's
            // slotIndex names the panel whose border highlightSlot changes.
            slot1Panel.add(preview1);
            slot2Panel.add(preview2);
            slot3Panel.add(preview3);
            slot4Panel.add(preview4);
            slot5Panel.add(preview5);
            slot6Panel.add(preview6);
            slot7Panel.add(preview7);
            slot8Panel.add(preview8);
            slot9Panel.add(preview9);
            
			// Three by three with slots added 1 to 9 fills row by row, so slot 1 is top left and
			// slot 9 bottom right.
			gridPanelLayout.setColumns(3);
			gridPanelLayout.setRows(3);
            getContentPane().add(mainPanel);
            
            mainPanel.add(gridPanel, BorderLayout.CENTER);
            gridPanel.add(slot1Panel, null);
            gridPanel.add(slot2Panel, null);
            gridPanel.add(slot3Panel, null);
            gridPanel.add(slot4Panel, null);
            gridPanel.add(slot5Panel, null);
            gridPanel.add(slot6Panel, null);
            gridPanel.add(slot7Panel, null);
            gridPanel.add(slot8Panel, null);
            gridPanel.add(slot9Panel, null);
            
            this.buttonPanel.add(prevButton, null);
            this.buttonPanel.add(nextButton, null);
            this.buttonPanel.add(okButton);
            this.buttonPanel.add(cancelButton);
            this.getContentPane().add(westPanel, BorderLayout.WEST);
            
            weaveList.scrollPane.setBounds(5, 45, 150, 239);
            titleLabel.setBounds(5, 25, 150, 20);
            totalWeavesLabel.setBounds(5, 289, 150, 19);
            pageRangeLabel.setBounds(5, 310, 150, 19);
            noWeaveCheckBox.setBounds(15, 7, 132, 19);
            westPanel.add(weaveList.scrollPane);
            westPanel.add(titleLabel);
            westPanel.add(totalWeavesLabel);
            westPanel.add(pageRangeLabel);
            westPanel.add(noWeaveCheckBox);
            mainPanel.add(buttonPanel, BorderLayout.SOUTH);
            // Every listener gets this dialog itself, so page moves, selection and folder loading
            // all act on the same shared fields.
            this.nextButton.addActionListener(new NextPageListener3(this));
            this.prevButton.addActionListener(new PrevPageListener2(this));
            this.weaveList.addMouseListener(new WeaveListMouseListener(this));
            this.prevButton.setPreferredSize(new Dimension(40, 27));
            this.weaveList.addKeyListener(new WeaveListKeyListener(this));
            this.okButton.addActionListener(new OkActionListener(this));
            this.cancelButton.addActionListener(new CancelActionListener2(this));

            // pack sizes the dialog from its contents, then setSize replaces that with a fixed 500
            // by 400.
            this.pack();            
            this.setSize(500, 400);            
        } catch(Exception e) {}
    }
    
    /**
     * Raises the border of deselectIndex and lowers that of selectIndex, then records selectIndex
     * as selectedSlot so the next call can raise it. Callers pass selectedSlot as the first
     * argument: with slot 3 marked, a press on slot 7 raises 3, lowers 7 and stores 7. Pressing
     * the marked slot again raises then lowers it, so it stays lowered.
     */
    public final void highlightSlot(int deselectIndex, int selectIndex) {
    	// Values outside 1 to 9, such as the -1 used for no selection, match no case and change no
    	// border.
    	switch(deselectIndex) {
    		case 1:
    			slot1Panel.setBorder(BorderFactory.createRaisedBevelBorder());
    			break;
    		case 2:
    			slot2Panel.setBorder(BorderFactory.createRaisedBevelBorder());
    			break;
    		case 3:
    			slot3Panel.setBorder(BorderFactory.createRaisedBevelBorder());
    			break;
    		case 4:
    			slot4Panel.setBorder(BorderFactory.createRaisedBevelBorder());
    			break;
    		case 5:
    			slot5Panel.setBorder(BorderFactory.createRaisedBevelBorder());
    			break;
    		case 6:
    			slot6Panel.setBorder(BorderFactory.createRaisedBevelBorder());
    			break;
    		case 7:
    			slot7Panel.setBorder(BorderFactory.createRaisedBevelBorder());
    			break;
    		case 8:
    			slot8Panel.setBorder(BorderFactory.createRaisedBevelBorder());
    			break;
    		case 9:
    			slot9Panel.setBorder(BorderFactory.createRaisedBevelBorder());
    			break;
    	}

    	// Passing -1 here, as the page listeners do, lowers nothing and leaves selectedSlot at -1.
    	switch(selectIndex) {
		case 1:
			slot1Panel.setBorder(BorderFactory.createLoweredBevelBorder());
			break;
		case 2:
			slot2Panel.setBorder(BorderFactory.createLoweredBevelBorder());
			break;
		case 3:
			slot3Panel.setBorder(BorderFactory.createLoweredBevelBorder());
			break;
		case 4:
			slot4Panel.setBorder(BorderFactory.createLoweredBevelBorder());
			break;
		case 5:
			slot5Panel.setBorder(BorderFactory.createLoweredBevelBorder());
			break;
		case 6:
			slot6Panel.setBorder(BorderFactory.createLoweredBevelBorder());
			break;
		case 7:
			slot7Panel.setBorder(BorderFactory.createLoweredBevelBorder());
			break;
		case 8:
			slot8Panel.setBorder(BorderFactory.createLoweredBevelBorder());
			break;
		case 9:
			slot9Panel.setBorder(BorderFactory.createLoweredBevelBorder());
			break;
    	}
    	
    	selectedSlot = selectIndex;
    }
    
    /**
     * Fills the folder list with the names of the subdirectories of weavesDir; plain files are
     * left out and names are kept relative, and the mouse listener joins them back onto weavesDir.
     */
    private void loadFolderList() {
    	 try {
    		 File file = new File(this.weavesDir);
    		 // listFiles gives null when weavesDir does not exist or cannot be read; the loop
    		 // below then throws, the catch swallows it and the list stays empty.
    		 File[] files = file.listFiles();
    		 
    		 weaveList.removeAll();
    		 
    		 // Entries are added in whatever order listFiles returns, without sorting.
    		 for(int i = 0; i < files.length; i++) {
    			 if(files[i].isDirectory()) {
    				 weaveList.addItem(files[i].getName());
    			 }
    		 }
        } catch(Exception e) {}
    }
    
    /**
     * Redraws the nine thumbnails for the page starting at pageStart, decoding each file again on
     * every call, and updates the range label; the folder listener calls it after resetting
     * pageStart to 0.
     */
    final void showCurrentPage() {  
    	int i = this.pageStart;
    	
    	loadedCount = 0;
    	
    	while(i <= this.pageStart + 9) {
    		String imgPath = null;
    		
    		try {
    			BufferedImage img = null;
    			
    			// Indexes past the end of the list leave img and imgPath null, so those slots are
    			// cleared to blank grey.
    			if(i < weaveFiles.size()) {
    				imgPath = (String) weaveFiles.elementAt(i);
    				img = decodeImage(imgPath);
    			}
    			
        		// The slot is chosen by the place on the page, so pageStart fills preview1.
        		switch(i - this.pageStart + 1) {
    				case 1:
    					preview1.setPreview(img, imgPath);
    					break;
    				case 2:
    					preview2.setPreview(img, imgPath);
    					break;
    				case 3:
    					preview3.setPreview(img, imgPath);
    					break;
    				case 4:
    					preview4.setPreview(img, imgPath);
    					break;
    				case 5:
    					preview5.setPreview(img, imgPath);
    					break;
    				case 6:
    					preview6.setPreview(img, imgPath);
    					break;
    				case 7:
    					preview7.setPreview(img, imgPath);
    					break;
    				case 8:
    					preview8.setPreview(img, imgPath);
    					break;
    				case 9:
    					preview9.setPreview(img, imgPath);
    					break;
        		}
        		
        		i++;
        		loadedCount++;
    		} catch(Exception e) {}
    	}
    	
    	int end;
    	
    	// The range label ends at min(pageStart+9, size): a folder of 4 files reads "Weave: 1 To
    	// 4", and an empty folder reads "Weave: 1 To 0".
    	if(this.pageStart + 9 <= weaveFiles.size()) {
    		end = this.pageStart + 9;
    	} else {
    		end = weaveFiles.size();
    	}

    	pageRangeLabel.setText("Weave: " + (pageStart + 1) + " To " + end);
    }
    
    // Returns null when the file cannot be read or decoded.
    static BufferedImage decodeImage(String imgPath) {
        try {
            BMPImageDecoder decoder = new BMPImageDecoder(
                    new FileInputStream(imgPath), null
                );
            
            // The decoder yields only pixel data, so an INT_RGB image of the same width and height
            // is built to hold it; a 16 by 16 weave gives a 16 by 16 image, which a preview draws
            // at 48 by 48.
            Raster raster = decoder.decodeAsRaster();
            BufferedImage img = new BufferedImage(
                    raster.getWidth(), raster.getHeight(), 
                    BufferedImage.TYPE_INT_RGB
                );

            img.setData(raster);
            
            return img;
        } catch(Exception e) {
            return null;
        }
    }

	/**
	 * Meant to be read after the modal dialog has been hidden; null means Cancel, No Weave, or a
	 * blank or undecodable slot was pressed last.
	 */
	public final BufferedImage getSelectedImage() {
		return this.selectedImage;
	}
}
