/*
 * Builds a modal dialog for browsing .BMP images: a side panel with drives, the current path and
 * its subfolders, and a three-by-three grid of thumbnail slots with page buttons below. The
 * package-private fields are the state shared with the listeners: pathLabel holds the folder
 * shown, imagePaths the full paths of its images in name order, pageStart the index of the image
 * in the first slot, and selectedSlot the highlighted cell. Listing a folder refills imagePaths
 * and resets pageStart to 0, then loadPage draws nine thumbnails made by createThumbnail. The page
 * buttons move pageStart by nine.
 */
package com.a.a.swingui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import com.sun.media.jai.codecimpl.BMPImageDecoder;

public final class HistoryDialog extends JDialog
{
	private JPanel mainPanel = new JPanel();
	private BorderLayout outerLayout = new BorderLayout();
	private BorderLayout mainLayout = new BorderLayout();
	private JPanel thumbGrid = new JPanel();
	private GridLayout thumbGridLayout = new GridLayout();
	
	private JPanel cell1 = new JPanel();
	private JPanel cell4 = new JPanel();
	private JPanel cell5 = new JPanel();
	private JPanel cell2 = new JPanel();
	private JPanel cell6 = new JPanel();
	private JPanel cell3 = new JPanel();
	private JPanel cell7 = new JPanel();
	private JPanel cell8 = new JPanel();
	private JPanel cell9 = new JPanel();
	
	/**
	 * Slot numbers 1 to 9 run across the grid row by row, the order in which their cells are added
	 * to the three-by-three thumbGrid.
	 */
	ImagePanel3 slot1 = new ImagePanel3(this, 1);
	ImagePanel3 slot2 = new ImagePanel3(this, 2);
	ImagePanel3 slot3 = new ImagePanel3(this, 3);
	ImagePanel3 slot4 = new ImagePanel3(this, 4);
	ImagePanel3 slot5 = new ImagePanel3(this, 5);
	ImagePanel3 slot6 = new ImagePanel3(this, 6);
	ImagePanel3 slot7 = new ImagePanel3(this, 7);
	ImagePanel3 slot8 = new ImagePanel3(this, 8);
	ImagePanel3 slot9 = new ImagePanel3(this, 9);
	
	private JButton okButton = new JButton("OK");
	private JButton cancelButton = new JButton("Cancel");
	
	private JPanel bottomPanel = new JPanel();
	private GridLayout bottomLayout = new GridLayout(2,1);
	private JPanel buttonPanel = new JPanel();
	
	/**
	 * Full path strings of the listed folder's images, in sorted name order; each folder change
	 * clears and refills it, and pageStart indexes into it.
	 */
	Vector imagePaths = new Vector(); 
	private int shownCount;
	/**
	 * Index in imagePaths of the image shown in slot1; each listing sets it to 0 and the page
	 * buttons move it by nine.
	 */
	int pageStart = 0;
	/**
	 * Number 1 to 9 of the cell drawn with a lowered border, or -1 when none is; setSelectedSlot
	 * keeps it in step with the borders.
	 */
	int selectedSlot = -1;
	
	private GridLayout cell1Layout = new GridLayout(1, 1, 15, 15);
	private GridLayout cell2Layout = new GridLayout(1, 1, 15, 15);
	private GridLayout cell3Layout = new GridLayout(1, 1, 15, 15);
	private GridLayout cell4Layout = new GridLayout(1, 1, 5, 5);
	private GridLayout cell5Layout = new GridLayout(1, 1, 5, 5);
	private GridLayout cell6Layout = new GridLayout(1, 1, 5, 5);
	private GridLayout cell7Layout = new GridLayout(1, 1, 5, 5);
	private GridLayout cell8Layout = new GridLayout(1, 1, 5, 5);
	private GridLayout cell9Layout = new GridLayout(1, 1, 5, 5);
	
	private int spare = 0;
	private BufferedImage spareImage = null;
		
	private JButton nextButton = new JButton();
	private JButton prevButton = new JButton();
	private FlowLayout buttonLayout = new FlowLayout();
	private JPanel sidePanel = new JPanel();
	private JLabel driveLabel = new JLabel();
    JComboBox driveCombo = new JComboBox();
    
    ItemList folderList = new ItemList();
    
	private JLabel folderLabel = new JLabel();
	private JLabel selectedPathLabel = new JLabel();
    JLabel pathLabel = new JLabel();
    private JButton upButton = new JButton();
    JLabel totalLabel = new JLabel();
    
    JLabel pageInfoLabel = new JLabel();
    JLabel filePathLabel = new JLabel();
    String selectedFile = null;

    public HistoryDialog(JFrame frame) 
	{
		super(frame, "Graph History", true);
		// Any exception in this block is caught and dropped, which ends the setup at the failing
		// step: a missing icon resource gives a null URL, ImageIcon then throws, and every later
		// component is left out.
		try 
		{
			// The drives are filled in before the DriveSelectListener is added below, so selecting
			// the first item as it is added sends no action to that listener.
			populateDrives();
			upButton.setIcon(new ImageIcon(getClass().getResource("/img/updir.jpg")));
			bottomPanel.setBorder(BorderFactory.createRaisedBevelBorder());
			filePathLabel.setBorder(BorderFactory.createRaisedBevelBorder());
			buttonPanel.setBorder(BorderFactory.createLineBorder(Color.white, 1));
			super.setForeground(new Color(170, 170, 170));
			prevButton.setIcon(new ImageIcon(getClass().getResource("/img/prev.jpg")));
			nextButton.setIcon(new ImageIcon(getClass().getResource("/img/next.jpg")));
			okButton.setIcon(new ImageIcon(getClass().getResource("/img/open_grp.jpg")));
			cancelButton.setIcon(new ImageIcon(getClass().getResource("/img/close_hist.jpg")));
			mainPanel.setLayout(mainLayout);
			mainPanel.setBorder(BorderFactory.createLoweredBevelBorder());
			mainPanel.setForeground(new Color(170, 170, 170));
			
			thumbGrid.setLayout(thumbGridLayout);
			thumbGrid.setBackground(new Color(180, 180, 180));
			thumbGridLayout.setHgap(5);
			thumbGridLayout.setVgap(5);
			
			cell1.setPreferredSize(new Dimension(104, 104));
			cell1.setMaximumSize(new Dimension(104, 104));
			cell1.setBackground(new Color(160, 160, 160));
			cell1.setMinimumSize(new Dimension(104, 104));
			nextButton.setPreferredSize(new Dimension(40, 27));
			nextButton.addActionListener(new NextPageListener2(this));
			prevButton.setPreferredSize(new Dimension(40, 27));
			prevButton.addActionListener(new PrevPageListener(this));
			buttonLayout.setHgap(0);
			// With no layout manager, the side panel places each child only by the setBounds calls
			// further down.
			sidePanel.setLayout(null);
			
			driveLabel.setText("Select Drive");
			driveLabel.setHorizontalAlignment(SwingConstants.CENTER);
			driveLabel.setForeground(new Color(0, 0, 8));
			sidePanel.setPreferredSize(new Dimension(200, 22));
			folderList.setForeground(new Color(0, 16, 0));
			// Both folder listeners work on this dialog's fields: a double click or any key
			// release opens the selected folder.
			folderList.addMouseListener(new FolderClickListener(this));
			folderList.addKeyListener(new FolderKeyListener(this));
			
			folderLabel.setForeground(new Color(0, 0, 8));
			selectedPathLabel.setForeground(new Color(0, 0, 8));
			pathLabel.setHorizontalAlignment(SwingConstants.CENTER);
			pathLabel.setOpaque(true);
			pathLabel.setPreferredSize(new Dimension(120, 20));
			pathLabel.setBackground(Color.white);
			pathLabel.setForeground(new Color(0, 0, 8));
			upButton.setPreferredSize(new Dimension(20, 20));
			upButton.setMaximumSize(new Dimension(20, 20));
			upButton.setMinimumSize(new Dimension(20, 20));
			upButton.addActionListener(new UpDirectoryListener(this));
			
			// This text and the page text below are replaced by the real count and range once a
			// folder is listed.
			totalLabel.setText("Total Files : 9999");
			totalLabel.setHorizontalAlignment(SwingConstants.CENTER);
			totalLabel.setForeground(new Color(0, 0, 40));
			
			pageInfoLabel.setText("Total Files : 9999");
			pageInfoLabel.setHorizontalAlignment(SwingConstants.CENTER);
			pageInfoLabel.setForeground(new Color(0, 0, 40));
			
			filePathLabel.setText("File Path");
			filePathLabel.setBackground(Color.white);
			filePathLabel.setForeground(new Color(0, 0, 10));
			filePathLabel.setFont(new Font("Dialog", Font.PLAIN, 14));
			selectedPathLabel.setHorizontalAlignment(SwingConstants.CENTER);
			selectedPathLabel.setText("Selected Path");
			driveCombo.setForeground(new Color(0, 0, 24));
			driveCombo.addActionListener(new DriveSelectListener(this));
			folderLabel.setHorizontalAlignment(SwingConstants.CENTER);
			folderLabel.setText("Select Folder");
			cell4.setBackground(new Color(160, 160, 160));
			cell5.setBackground(new Color(160, 160, 160));
			cell2.setBackground(new Color(160, 160, 160));
			cell6.setBackground(new Color(160, 160, 160));
			cell7.setBackground(new Color(160, 160, 160));
			cell3.setBackground(new Color(160, 160, 160));
			cell8.setBackground(new Color(160, 160, 160));
			cell9.setBackground(new Color(160, 160, 160));
			cell1.setLayout(cell1Layout);
			cell2.setLayout(cell2Layout);
			cell3.setLayout(cell3Layout);
			cell4.setLayout(cell4Layout);
			cell5.setLayout(cell5Layout);
			cell6.setLayout(cell6Layout);
			cell7.setLayout(cell7Layout);
			cell8.setLayout(cell8Layout);
			cell9.setLayout(cell9Layout);
			cell1.setBorder(BorderFactory.createRaisedBevelBorder());
			cell2.setBorder(BorderFactory.createRaisedBevelBorder());
			cell3.setBorder(BorderFactory.createRaisedBevelBorder());
			cell4.setBorder(BorderFactory.createRaisedBevelBorder());
			cell5.setBorder(BorderFactory.createRaisedBevelBorder());
			cell6.setBorder(BorderFactory.createRaisedBevelBorder());
			cell7.setBorder(BorderFactory.createRaisedBevelBorder());
			cell8.setBorder(BorderFactory.createRaisedBevelBorder());
			cell9.setBorder(BorderFactory.createRaisedBevelBorder());
			okButton.setPreferredSize(new Dimension(40, 27));
			okButton.setText("");
			cancelButton.setPreferredSize(new Dimension(40, 27));
			cancelButton.setText("");
			bottomPanel.setBackground(new Color(190, 190, 190));
			buttonPanel.setBackground(new Color(190, 190, 190));
			// These override the 15-pixel gaps given to cells 1 to 3 where their layouts are
			// created.
			cell1Layout.setHgap(20);
			cell1Layout.setVgap(20);
			cell2Layout.setHgap(20);
			cell2Layout.setVgap(20);
			cell3Layout.setHgap(20);
			cell3Layout.setVgap(20);
			buttonPanel.setLayout(buttonLayout);
			
			okButton.addActionListener(new HideWindowListener(this));
			cancelButton.addActionListener(new ClearAndHideListener2(this));
			cell1.add(slot1);
			cell2.add(slot2);
			cell3.add(slot3);
			cell4.add(slot4);
			cell5.add(slot5);
			cell6.add(slot6);
			cell7.add(slot7);
			cell8.add(slot8);
			cell9.add(slot9);
			thumbGridLayout.setColumns(3);
			thumbGridLayout.setRows(3);
			super.getContentPane().add(mainPanel);
			mainPanel.add(thumbGrid, BorderLayout.CENTER);
			thumbGrid.add(cell1, null);
			thumbGrid.add(cell2, null);
			thumbGrid.add(cell3, null);
			thumbGrid.add(cell4, null);
			thumbGrid.add(cell5, null);
			thumbGrid.add(cell6, null);
			thumbGrid.add(cell7, null);
			thumbGrid.add(cell8, null);
			thumbGrid.add(cell9, null);
			buttonPanel.add(prevButton, null);
			buttonPanel.add(nextButton, null);
			buttonPanel.add(okButton, null);
			buttonPanel.add(cancelButton, null);
			bottomPanel.add(filePathLabel, null);
			// The 2-by-1 grid puts filePathLabel, added first, above the button row.
			bottomPanel.setLayout(bottomLayout);
			bottomPanel.add(buttonPanel);
			super.getContentPane().add(sidePanel, BorderLayout.WEST);
			driveLabel.setBounds(5, 5, 137, 19);
			driveCombo.setBounds(6, 25, 190, 20);
			folderList.scrollPane.setBounds(4, 106, 191, 291);
			folderLabel.setBounds(7, 90, 191, 16);
			selectedPathLabel.setBounds(6, 47, 132, 18);
			pathLabel.setBounds(0, 65, 172, 19);
			upButton.setBounds(176, 65, 22, 19);
			
			totalLabel.setBounds(3, 405, 192, 19);
			
			pageInfoLabel.setBounds(4, 432, 192, 19);
			
			sidePanel.add(driveLabel);
			sidePanel.add(driveCombo);
			sidePanel.add(folderList.scrollPane);
			sidePanel.add(folderLabel);
			sidePanel.add(selectedPathLabel);
			sidePanel.add(pathLabel);
			sidePanel.add(upButton);
			sidePanel.add(totalLabel);
			
			sidePanel.add(pageInfoLabel);
			
			mainPanel.add(bottomPanel, BorderLayout.SOUTH);
			// pack lays out the components first; setSize then makes the dialog 50 pixels narrower
			// and shorter than the screen.
			Dimension scrnSize = Toolkit.getDefaultToolkit().getScreenSize();
		    pack();
		    setSize(((int)scrnSize.getWidth()-50), ((int)scrnSize.getHeight()-50));

		} catch (Exception exception) 
		{
		}
	}
	
	/**
	 * Moves the highlight by giving cell old a raised border and cell selected a lowered one, then
	 * records selected. A number outside 1 to 9 matches no case, so passing -1 as selected only
	 * raises the old cell, and passing -1 as old leaves the other cells alone.
	 */
	public final void setSelectedSlot(int old, int selected)
	{
	switch(old)
	{
	case 1: cell1.setBorder(BorderFactory.createRaisedBevelBorder()); break;
	case 2: cell2.setBorder(BorderFactory.createRaisedBevelBorder()); break;
	case 3: cell3.setBorder(BorderFactory.createRaisedBevelBorder()); break;
	case 4: cell4.setBorder(BorderFactory.createRaisedBevelBorder()); break;
	case 5: cell5.setBorder(BorderFactory.createRaisedBevelBorder()); break;
	case 6: cell6.setBorder(BorderFactory.createRaisedBevelBorder()); break;
	case 7: cell7.setBorder(BorderFactory.createRaisedBevelBorder()); break;
	case 8: cell8.setBorder(BorderFactory.createRaisedBevelBorder()); break;
	case 9: cell9.setBorder(BorderFactory.createRaisedBevelBorder()); break;
	}
	
	switch(selected)
	{
	case 1: cell1.setBorder(BorderFactory.createLoweredBevelBorder()); break;
	case 2: cell2.setBorder(BorderFactory.createLoweredBevelBorder()); break;
	case 3: cell3.setBorder(BorderFactory.createLoweredBevelBorder()); break;
	case 4: cell4.setBorder(BorderFactory.createLoweredBevelBorder()); break;
	case 5: cell5.setBorder(BorderFactory.createLoweredBevelBorder()); break;
	case 6: cell6.setBorder(BorderFactory.createLoweredBevelBorder()); break;
	case 7: cell7.setBorder(BorderFactory.createLoweredBevelBorder()); break;
	case 8: cell8.setBorder(BorderFactory.createLoweredBevelBorder()); break;
	case 9: cell9.setBorder(BorderFactory.createLoweredBevelBorder()); break;
	}
	 
	selectedSlot = selected;
	}
	
	/**
	 * Fills the drive box with each file system root: "/" is kept whole, and a drive such as "C:\"
	 * is cut to "C:".
	 */
	private void populateDrives()
	{
		File[] roots = File.listRoots();
		
		for (int i = 0; i < roots.length; i++) 
		    driveCombo.addItem(roots[i].getAbsolutePath().substring(0, Math.min(2, roots[i].getAbsolutePath().length())));
	}
	
	/**
	 * Lists the folder in pathLabel as the folder listeners do: its subfolders, its .BMP files and
	 * the first page.
	 */
	final void listFolder()
	{
		// The trailing slash turns a bare drive name such as "C:" into that drive's root; unlike
		// the folder listeners, this leaves pathLabel's text unchanged.
		File fileList[] = new File(pathLabel.getText()+"/").listFiles();
		// A folder that is gone or unreadable lists as null and leaves the lists as they were.
		if(fileList == null)
			return;
		// Both lists are emptied only after the listing has succeeded.
		folderList.removeAll();
		imagePaths.removeAllElements();

		// Files compare by path name under the platform's case rules, so subfolders and images
		// keep name order in their lists.
		Arrays.sort(fileList);
		for(int counter = 0; counter < fileList.length; counter++)
		{
			// Directories go to the folder list; any other entry whose uppercased name holds
			// ".BMP" past its first character becomes an image, so "a.bmp" is kept but ".bmp"
			// (index 0) is not.
			if(fileList[counter].isDirectory())
				folderList.addItem(fileList[counter].getName());

			else if(fileList[counter].getName().toUpperCase().indexOf(".BMP")>0)
				imagePaths.addElement(pathLabel.getText()+"/"+fileList[counter].getName());
		}

		totalLabel.setText("Total Files: "+imagePaths.size());
		pageStart=0;
		loadPage();
	}

	/**
	 * Puts the thumbnails of the images from pageStart on into the slots
	 * and updates the page info label.
	 */
	final void loadPage()
	{
		BufferedImage thumbnail;
		String filePath=null;
		
		int counter = pageStart;
		shownCount=0;
		// The loop makes ten passes, for counter pageStart to pageStart+9; the tenth gives
		// position 10, which matches no case, so only slots 1 to 9 change. Past the end of
		// imagePaths a slot gets a null image and path: with pageStart 9 and 12 images, slots 1 to
		// 3 show images 9 to 11 and slots 4 to 9 are emptied.
		for(; counter<=(pageStart+9); )
		{
			filePath=null;
			try
			{
				thumbnail=null;
			
				// createThumbnail returns null for a file it cannot decode, so a slot can get a
				// path with no image.
				if(counter< imagePaths.size())
				{
				filePath = (String) imagePaths.elementAt(counter);
				thumbnail = createThumbnail(filePath);
				}
	    
				// The slot is chosen by the place on the page, so pageStart fills slot1.
				switch((counter-pageStart+1))
				{
					case 1 : slot1.setImage(thumbnail, filePath);
							break; 
					case 2 : slot2.setImage(thumbnail, filePath);
							break;
					case 3 : slot3.setImage(thumbnail, filePath);
							break;
					case 4 : slot4.setImage(thumbnail, filePath);
							break;
					case 5 : slot5.setImage(thumbnail, filePath);
							break;
					case 6 : slot6.setImage(thumbnail, filePath);
							break;
					case 7 : slot7.setImage(thumbnail, filePath);
							break;
					case 8 : slot8.setImage(thumbnail, filePath);
							break;
					case 9 : slot9.setImage(thumbnail, filePath);
							break;
				}
			counter++;
			shownCount++;
			}
			catch(Exception e)
			{
			System.out.println(e);
			}
		}
		
		int upperLimit;
		// The last number is pageStart+9 clipped to the list size: pageStart 9 with 12 images
		// reads "File: 10 To 12", and an empty folder reads "File: 1 To 0".
		if((pageStart+9)<=imagePaths.size())
			upperLimit = (pageStart+9);
		else
			upperLimit = imagePaths.size();

		// Unlike the page buttons, this leaves selectedFile and the highlighted cell unchanged.
		pageInfoLabel.setText("File: "+(pageStart+1)+" To "+upperLimit);
	}
	
	/**
	 * Decodes a BMP file and scales it so its longer side is 100 pixels, returning null if
	 * opening, decoding or building the image throws. Smaller images are not enlarged: the canvas
	 * keeps the ratio-scaled size, the image is drawn at its own size in the top-left corner, and
	 * the rest stays black.
	 */
	final BufferedImage createThumbnail(String filePath)
	{
		double thumbRatio=0;
		int thumbWidth=100;
		int thumbHeight=100;
		BufferedImage thumbImage=null;
		
		try
		{
			//*** Read Imag File into the Bufferd Image
		BMPImageDecoder decoder = new BMPImageDecoder(new FileInputStream(filePath), null);
		Raster raster = decoder.decodeAsRaster();
                 
    	// setData copies the decoded raster's pixels into an RGB image of the same size.
    	BufferedImage bufImage = new BufferedImage(raster.getWidth(), raster.getHeight(), BufferedImage.TYPE_INT_RGB);
    	
    	//***Creatint BufferedImage for Raw Data Source
    	bufImage.setData(raster);
    	
    	int imageWidth = bufImage.getWidth();
    	int imageHeight = bufImage.getHeight();
    	
    	//***Calculating Ratio By Which Image will be Scaled
    	if(imageWidth>imageHeight)  //***Wider Images
    		thumbRatio = (double)thumbWidth/imageWidth;
    	else
    		thumbRatio = (double)thumbHeight/imageHeight;
    	
    	//***Creating New Bufferd Imge for Scaled Image
    	thumbImage = new BufferedImage((int) (thumbRatio * imageWidth), (int) (thumbRatio * imageHeight), BufferedImage.TYPE_INT_RGB);
    	AffineTransform transform = new AffineTransform();
    	
    	//***Scaling the RAW Image
        if(thumbRatio<1)
        transform.scale(thumbRatio, thumbRatio);
    	
    	//***Apply Scaling on the target Buffered Image
    	Graphics2D g2d = (Graphics2D) thumbImage.getGraphics();
    	g2d.drawImage(bufImage, transform, this);
		}
		catch(Exception e)
		{
		return null;
		}
		
		return thumbImage;
	}
	
	
	/**
	 * Returns the chosen path; it is null before any choice is recorded and after any page change.
	 */
	public final String getSelectedFile()
	{
	  return selectedFile;
	}
}
