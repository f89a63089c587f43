/*
 * Builds the weave editor window and holds the state its listeners share: the pixel canvas and its
 * image, the pen color button, the library name label and the list of weave images. The
 * constructor lays out a toolbar of 25 by 25 pixel buttons, a split pane with the weave list on
 * the left and the canvas on the right, and a bottom row of list buttons, then attaches a listener
 * to each control, every listener being given this frame. The listener classes reach back into the
 * package-private fields, mostly canvas, rather than through methods. addWeave and
 * removeSelectedWeave set modified, and saveLibrary writes only while it is set, replacing the
 * library directory's files with one bmp per listed weave.
 */
package com.lorberix.app.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import com.a.a.board.ImageList;
import com.sun.media.jai.codecimpl.BMPImageEncoder;

public final class WeaveEditorFrame extends JFrame {


	private int canvasWidth   = 20; 
	private int canvasHeight   = 20;
	/**
	 * Starts at 5; setZoom keeps it at 1 or more.
	 */
	int zoom       = 5;
	private JMenuBar       menuBar       = new JMenuBar();
	private JMenu          fileMenu      = new JMenu("File");
	private JMenuItem      newWeaveItem = new JMenuItem("New Weav"), openLibraryItem = new JMenuItem("Open Weav Library"),
	saveLibraryItem = new JMenuItem("Save Library"), saveWeaveItem = new JMenuItem("Save Weav"),
	removeLibraryItem = new JMenuItem("Remove Library"), 
	removeWeaveItem = new JMenuItem("Remove Weav"),exitItem = new JMenuItem("Exit");
	private BorderLayout   frameLayout   = new BorderLayout();
	private JPanel         mainPanel     = new JPanel();
	private JToolBar       toolBar     = new JToolBar();
	private BorderLayout   mainPanelLayout = new BorderLayout();
	private JSplitPane     splitPane     = new JSplitPane();
	private JPanel         leftPanel     = new JPanel();
	private JPanel         rightPanel     = new JPanel();
	/**
	 * Created during field initialization, before the constructor body runs, with a reference to
	 * this partly built frame; the action classes read and replace its image and adjust its
	 * tileWidth, tileHeight and penRgb fields directly, which is why it is not private.
	 */
	PixelCanvas canvas   = new PixelCanvas(this);
	private JPanel         splitContainer = new JPanel();
	private BorderLayout   splitLayout   = new BorderLayout();
	private JButton         addColumnButton = new JButton();
	private FlowLayout      toolBarLayout  = new FlowLayout();
	private FlowLayout      spareFlowLayout = new FlowLayout();
	private JButton        shiftLeftButton = new JButton();
	private JButton        shiftRightButton = new JButton();
	private JButton        shiftDownButton = new JButton();
	private JButton        shiftUpButton = new JButton();
	private JButton        zoomInButton = new JButton();
	private JButton        zoomOutButton = new JButton();
	private JButton         addRowButton = new JButton();
	private BorderLayout    canvasLayout = new BorderLayout();
	private JButton         removeColumnButton = new JButton();
	private JButton         removeRowButton = new JButton();
	/**
	 * Package-private so that ColorChangeListener can read its background color and copy it into
	 * the canvas pen color.
	 */
	JButton          colorButton = new JButton();
	private JLabel         leftLabel    = new JLabel("AAAA");
	private JLabel         rightLabel   = new JLabel("AAAA");
	/**
	 * Its text names the library directory under weaves/ used by saveLibrary and deleteWeaveFiles;
	 * the constructor sets it to "Library Name", so until that text changes the files go to
	 * weaves/Library Name/.
	 */
	JLabel         libraryNameLabel = new JLabel("Weaves");
	private BorderLayout   leftPanelLayout   = new BorderLayout();
	private JLabel         newLibraryLabel    = new JLabel();
	private JButton        shiftUpLeftButton = new JButton();
	private JButton        shiftUpRightButton = new JButton();
	private JButton        shiftDownLeftButton = new JButton();
	private JButton        shiftDownRightButton = new JButton();
	private JButton        pickColorButton = new JButton();
	private JButton        penButton = new JButton();
	/**
	 * Holds the library's weave images. saveLibrary numbers the written files by their position in
	 * this list.
	 */
	ImageList              weaveList = new ImageList(); 
	/**
	 * Set when a weave is added to or removed from the list. While it is false, saveLibrary writes
	 * nothing.
	 */
	boolean          modified       = false;
	private JPanel                   buttonPanel         = new JPanel();
	private JButton                  addWeaveButton      = new JButton();
	private JButton                  removeWeaveButton   = new JButton();
	private JButton                  removeAllButton     = new JButton();
	private FlowLayout               buttonPanelLayout = new FlowLayout();
        /**Constructor */
	public WeaveEditorFrame(){
		//try to build the GUI
		try  {
			// Icons are loaded from the classpath; an exception thrown anywhere in this block is
			// printed by the catch at the end, and the rest of the setup after it, including
			// showing the window, is skipped.
			addColumnButton.setIcon(new ImageIcon(this.getClass().getResource("/img/ins_col.jpg")));
			addRowButton.setIcon(new ImageIcon(this.getClass().getResource("/img/ins_row.jpg")));
			addRowButton.setToolTipText("Add Row");
			removeRowButton.setIcon(new ImageIcon(this.getClass().getResource("/img/rmv_row.jpg")));
			removeRowButton.setToolTipText("Remove Row");
			removeColumnButton.setIcon(new ImageIcon(this.getClass().getResource("/img/rmv_col.jpg")));
			removeColumnButton.setToolTipText("Remove Column");
			zoomOutButton.setIcon(new ImageIcon(this.getClass().getResource("/img/z1.jpg")));
			zoomInButton.setIcon(new ImageIcon(this.getClass().getResource("/img/z2.jpg")));
			colorButton.setToolTipText("Choose Color");
			colorButton.setPreferredSize(new Dimension(25, 25));
			// The background is set before the property change listener is attached further down,
			// so this initial black is not copied into the canvas pen color.
			colorButton.setBackground(Color.black);
			leftLabel.setForeground(new Color(212, 208, 200));
			rightLabel.setForeground(new Color(212, 208, 200));
			libraryNameLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			libraryNameLabel.setText("Library Name");
			libraryNameLabel.setHorizontalAlignment(SwingConstants.CENTER);
			libraryNameLabel.setForeground(new Color(0,0,10));
			newLibraryLabel.setText("New Library");
			newLibraryLabel.setForeground(new Color(212, 208, 200));
			newLibraryLabel.setFont(new Font("Dialog", Font.BOLD, 16));
			shiftUpLeftButton.setToolTipText("Shift Left Up");
			shiftUpLeftButton.setPreferredSize(new Dimension(25, 25));
			shiftUpLeftButton.setMaximumSize(new Dimension(25, 25));
			shiftUpRightButton.setToolTipText("Shift Right Up");
			shiftUpRightButton.setPreferredSize(new Dimension(25, 25));
			shiftDownLeftButton.setToolTipText("Shift Left Down");
			shiftDownLeftButton.setPreferredSize(new Dimension(25, 25));
			shiftDownRightButton.setToolTipText("Shift Right Down");
			shiftDownRightButton.setPreferredSize(new Dimension(25, 25));
			pickColorButton.setToolTipText("Pick Color");
			pickColorButton.setPreferredSize(new Dimension(25, 25));
			penButton.setToolTipText("Pen");
			penButton.setPreferredSize(new Dimension(25, 25));
                        addWeaveButton.setText("Add");
                        addWeaveButton.setForeground(new Color(0, 0, 30));
                        removeWeaveButton.setText("Remove");
                        removeWeaveButton.setForeground(new Color(0, 0, 30));
                        removeAllButton.setText("Remove All");
                        removeAllButton.setForeground(new Color(0, 0, 30));
                        buttonPanelLayout.setVgap(2);
                        buttonPanelLayout.setHgap(0);
                        buttonPanel.setLayout(buttonPanelLayout);
             
			shiftUpButton.setIcon(new ImageIcon(this.getClass().getResource("/img/moveup.jpg")));
			shiftDownButton.setIcon(new ImageIcon(this.getClass().getResource("/img/movedown.jpg")));
			shiftLeftButton.setIcon(new ImageIcon(this.getClass().getResource("/img/moveleft.jpg")));
			shiftRightButton.setIcon(new ImageIcon(this.getClass().getResource("/img/moveright.jpg")));
			shiftUpLeftButton.setIcon(new ImageIcon(this.getClass().getResource("/img/moveupleft.jpg")));
			shiftUpRightButton.setIcon(new ImageIcon(this.getClass().getResource("/img/moveupright.jpg")));
			shiftDownLeftButton.setIcon(new ImageIcon(this.getClass().getResource("/img/movedownleft.jpg")));
			shiftDownRightButton.setIcon(new ImageIcon(this.getClass().getResource("/img/movedownright.jpg")));
			penButton.setIcon(new ImageIcon(this.getClass().getResource("/img/pen_w.jpg")));
			pickColorButton.setIcon(new ImageIcon(this.getClass().getResource("/img/pickcolor_w.jpg")));
			shiftLeftButton.setPreferredSize(new Dimension(25, 25));
			addRowButton.setPreferredSize(new Dimension(25, 25));
			rightPanel.setLayout(canvasLayout);
			
			
	    	rightPanel.add(canvas,BorderLayout.CENTER); 
			leftPanel.setLayout(leftPanelLayout);
			leftPanel.add(libraryNameLabel,BorderLayout.NORTH);
			leftPanel.add(leftLabel, BorderLayout.WEST);
			leftPanel.add(rightLabel, BorderLayout.EAST);
			leftPanel.add(newLibraryLabel, BorderLayout.SOUTH);
			// The weave list supplies its own scroll pane, which fills the centre of the left
			// panel between the four labels.
			leftPanel.add(weaveList.getScrollPane(), BorderLayout.CENTER);
			this.getContentPane().setLayout(frameLayout);
		    setDefaultCloseOperation(EXIT_ON_CLOSE);
		    setSize(new Dimension(604, 396));
		    toolBar.setLayout(toolBarLayout);
                    splitPane.setDividerSize(2);
                    splitPane.setEnabled(false);
                    splitPane.setDividerLocation(200);
			addColumnButton.setToolTipText("Add Column");
			addColumnButton.setPreferredSize(new Dimension(25, 25));
		    toolBarLayout.setVgap(0);
		    spareFlowLayout.setVgap(0);
		    spareFlowLayout.setHgap(0);
		    toolBarLayout.setHgap(0);
			mainPanel.setLayout(mainPanelLayout);
                    toolBar.add(addColumnButton, null);
                    toolBar.add(addRowButton, null);
			toolBar.add(removeColumnButton, null);
			toolBar.add(removeRowButton, null);
			toolBar.add(shiftLeftButton, null);
			toolBar.add(shiftRightButton, null);
			toolBar.add(shiftUpButton, null);
			toolBar.add(shiftDownButton, null);
			toolBar.add(shiftUpLeftButton, null);
			toolBar.add(shiftUpRightButton, null);
			toolBar.add(shiftDownLeftButton, null);
			toolBar.add(shiftDownRightButton, null);
			toolBar.add(zoomInButton, null);
			toolBar.add(zoomOutButton, null);
			toolBar.add(pickColorButton, null);
			toolBar.add(colorButton, null);
			this.getContentPane().add(toolBar, BorderLayout.NORTH);
			// Added after the toolbar is placed in the frame, so the pen button ends up last,
			// after the color button.
			toolBar.add(penButton, null);
			this.getContentPane().add(mainPanel, BorderLayout.CENTER);
                    splitContainer.setLayout(splitLayout);
			mainPanel.add(splitContainer, BorderLayout.CENTER);
                    splitContainer.add(splitPane, BorderLayout.CENTER);
			splitPane.add(leftPanel, JSplitPane.LEFT);
			splitPane.add(rightPanel, JSplitPane.RIGHT);
			this.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
			buttonPanel.add(addWeaveButton, null);
			buttonPanel.add(removeWeaveButton, null);
			buttonPanel.add(removeAllButton, null);
			removeRowButton.setPreferredSize(new Dimension(25, 25));
			removeColumnButton.setPreferredSize(new Dimension(25, 25));
			shiftLeftButton.setToolTipText("Shift Left");
			shiftRightButton.setToolTipText("Shift Right");
			shiftUpButton.setToolTipText("Shift Up");
			shiftDownButton.setToolTipText("Shift Down");
			zoomInButton.setToolTipText("Zoom In");
			zoomOutButton.setToolTipText("Zoom Out");
			mainPanel.setPreferredSize(new Dimension(300, 300));
			zoomOutButton.setPreferredSize(new Dimension(25, 25));
			zoomInButton.setPreferredSize(new Dimension(25, 25));
			shiftDownButton.setPreferredSize(new Dimension(25, 25));
			shiftUpButton.setPreferredSize(new Dimension(25, 25));
			shiftRightButton.setPreferredSize(new Dimension(25, 25));
		
			fileMenu.add(openLibraryItem);
			fileMenu.add(newWeaveItem);
			fileMenu.add(saveLibraryItem);
			fileMenu.add(saveWeaveItem);
			fileMenu.add(removeLibraryItem);
			fileMenu.add(removeWeaveItem);
			fileMenu.addSeparator();
			fileMenu.add(exitItem);
			menuBar.add(fileMenu);
			this.setJMenuBar(menuBar);
			// Any bound property change on the button, not only its background, makes
			// ColorChangeListener copy the button's current background RGB into canvas.penRgb.
			colorButton.addPropertyChangeListener(new ColorChangeListener(this));
			penButton.addActionListener(new NoOpAction(this));
			pickColorButton.addActionListener(new NoOpAction2(this));
			this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/img/gm.jpg")));
			exitItem.addActionListener(new QuitListener(this));
			openLibraryItem.addActionListener((new LoadDirectoryListener(this)));
			saveLibraryItem.addActionListener((new RefreshListener(this)));
			addRowButton.addActionListener(new GrowHeightListener(this));
			this.addWindowListener ( new WindowCloseHandler(this));
			addColumnButton.addActionListener(new GrowWidthListener(this));
			// Remove column and remove row build a new image one pixel narrower or shorter, fill
			// it white, draw the old image at the top left so the rightmost column or bottom row
			// is cut off, and subtract one cellSize from the tile width or height; both do nothing
			// when the image is already 1 pixel wide or high.
			removeColumnButton.addActionListener(new RemoveColumnAction(this));
			removeRowButton.addActionListener(new RemoveRowAction(this));
			// The pen button also carries a NoOpAction whose handler is empty, so this listener is
			// the one that acts: it selects canvas tool 3.
			penButton.addActionListener(new SetZoomSmallAction(this));
			// The pick color button likewise gets a second listener here, which selects canvas
			// tool 28.
			pickColorButton.addActionListener(new SetZoomLargeAction(this));
			// Each shift action rotates the canvas image by one pixel in place, carrying the row
			// or column pushed off one edge round to the opposite edge, then repaints; for example
			// shifting left turns a row 1 2 3 into 2 3 1. The diagonal actions move every row up
			// or down one and rotate it one pixel sideways in the same wrapping way.
			shiftLeftButton.addActionListener(new ShiftLeftAction(this));
			shiftRightButton.addActionListener(new ShiftRightAction(this));
			shiftUpButton.addActionListener(new ShiftUpAction(this));
			shiftDownButton.addActionListener(new ShiftDownAction(this));
			shiftUpLeftButton.addActionListener(new ShiftUpLeftAction(this));
			shiftUpRightButton.addActionListener(new ShiftUpRightAction(this));
			shiftDownLeftButton.addActionListener(new ShiftDownLeftAction(this));
			shiftDownRightButton.addActionListener(new ShiftDownAction2(this));
			newWeaveItem.addActionListener(new ResetCanvasAction(this));
			saveWeaveItem.addActionListener(new AddWeaveAction(this));
			removeWeaveItem.addActionListener(new ReplaceWeaveAction(this));
			removeLibraryItem.addActionListener(new DeleteSavedAction(this));
			zoomInButton.addActionListener(new ZoomInAction(this));
			zoomOutButton.addActionListener(new ZoomOutAction(this));
			colorButton.addActionListener(new ExportAction(this));
			weaveList.addListSelectionListener(new ThumbnailSelectionListener(this));
			removeWeaveButton.addActionListener(new  ReplaceWeaveAltAction(this));
			addWeaveButton.addActionListener(            new AddWeaveAltAction(this));
			removeAllButton.addActionListener(          new ClearThumbnailsListener(this));
			  this.setSize(300, 300);
	          // The divider is put back at 200 pixels after the frame was resized, so the weave
	          // list keeps that width.
	          this.splitPane.setDividerLocation(200);
			//	 Validate frames that have preset sizes
		        pack();
		    // The earlier sizes only matter for pack; the frame is finally set to the full screen
		    // size, which is the size it is shown at.
		    Dimension screenSize =Toolkit.getDefaultToolkit().getScreenSize();
	        setSize(screenSize);
			this.setVisible(true);
		}catch(Exception ee){ 
			// Construction errors are printed only, so the frame object still exists but may be
			// partly built and not visible.
			ee.printStackTrace();
		}
    }
	
	/**
	 * Sets the zoom (at least 1) and rescales the canvas cells.
	 *
	 * @param newZoom the requested zoom
	 */
	final void setZoom(int newZoom){
	  	// Anything below 2 becomes 1, so setZoom(0) and setZoom(-3) both give zoom 1 while
	  	// setZoom(8) gives 8; a zoom of 0 would make every cell and the whole drawn tile 0 pixels.
	  	this.zoom  = newZoom > 1 ? newZoom : 1;
	   	// cellSize mirrors zoom, and the tile sizes below are recomputed from the image size
	   	// rather than adjusted, so they match the image again even after rows or columns were
	   	// added or removed.
	   	this.canvas.cellSize = zoom;
	   	// tileWidth and tileHeight hold the whole drawn size, not one cell. For example, a
	   	// 20-pixel-wide image at zoom 5 gives 100.
	   	this.canvas.tileWidth = this.canvas.image.getWidth() * this.canvas.cellSize;
	   	this.canvas.tileHeight = this.canvas.image.getHeight() * this.canvas.cellSize;
	   	// Repaint so the canvas redraws at the new cell size.
	   	this.canvas.repaint();
    }
   
	 
    /**
     * Saves all weaves of the list as bmp files into the current library directory
     *
     */
    final void saveLibrary(){
    	//check if user made any changes to the library, 
    	//if not, nothing to save
    	if(!modified){
    		// Nothing was added or removed since the last completed save, so the library directory
    		// is left as it is.
    		return;
    	}
    	//remove any current weaves in the directory with the current library
    	deleteWeaveFiles(this.libraryNameLabel.getText() );
    	
    	//loop through all the pixel canvases or weaves in the list and
    	//save them  1 by 1 in the current library
     	int count = this.weaveList.getImageCount();
     	
    	// The old files were deleted first, so when the list has shrunk no higher-numbered file
    	// from an earlier save is left behind; the list count alone decides how many files are
    	// written.
    	for(int i = 0; i < count ; i++){
    		BufferedImage  img = this.weaveList.getImageAt(i);
    		String fileName = new String();
    		String filePrefix = "weaves/" + this.libraryNameLabel.getText() + "/wv";
    		  // Paths are relative to the working directory and the index is zero-padded to three
    		  // digits: index 7 gives wv007.bmp, 42 gives wv042.bmp and 123 gives wv123.bmp, while
    		  // from 1000 on the number simply grows longer.
    		  if(i < 10 ){
        		fileName = filePrefix + "00" + i + ".bmp";
        	  }else if(i < 100){
        		fileName  = filePrefix + "0"  + i + ".bmp";
        	  }else {
        		fileName =  filePrefix + i  + ".bmp";
        	 } 
                // A failed write is reported and ends the save with modified still set, so the
                // weaves stay in the list to be saved again.
                try{
                // FileOutputStream does not create missing directories, so weaves/<library name>
                // must already exist; otherwise this throws and the error dialog below is shown
                // for the first weave.
                FileOutputStream fos = new FileOutputStream(fileName);
                BMPImageEncoder bmpWriter = new BMPImageEncoder(fos, null);
    		   		// The encoder writes the image's raster together with its color model into the
    		   		// stream in BMP format.
    		   		bmpWriter.encode(img.getRaster(),img.getColorModel());
    		   		fos.flush();
                fos.close();
               }catch(Exception exp){
                // Files written before the failure stay on disk, and the ones after it are not
                // attempted.
                JOptionPane.showMessageDialog(this, "ERROR: " + exp.getMessage());
                return;
               }
    	} 
    	// Cleared only when every file was written.
    	modified = false;
    }
    
    /**
	 * add the current canvas image to the weave list
	 */
	 final void addWeave() {
		 //try to add the image of the current canvas
		 if(this.canvas.image != null){
			 // The current canvas image is passed to the list; with a null image nothing is added
			 // and modified keeps its value.
			 weaveList.addImage(this.canvas.image);
			 modified = true;
		 }
    } 
    
    /**
     * Removes the weave selected in the list and marks the library modified; a negative selected
     * index is taken as no selection, and then nothing changes.
     */
    final void removeSelectedWeave(){
    	//check if a weave is being selected , if so, remove it
    	if(this.weaveList.getSelectedIndex() >= 0){
    		//remove the selected weave from the list
    		weaveList.removeImageAt(weaveList.getSelectedIndex());
    		modified = true;
    	}
    }
    
    
	/**
	 * Delete the bmp files in  the weaves/libraryName directory on the hd
	 * 
	 * @param weaveDirectory  libraryName  directory
	 */
	private static void deleteWeaveFiles(String weaveDirectory){
		// A null or empty name returns at once, so the method never lists and empties the weaves/
		// directory itself.
		if(weaveDirectory == null || weaveDirectory.length() <= 0){
			return;
		}
		//try to delete the contents of the directory 
		//for the specified file path
		try {
			//get the list of files in the directory given
			File dir = new File("weaves/" + weaveDirectory );
			// Lists every entry of the directory, not just bmp files, so any file there is
			// deleted; File.delete removes a directory entry only when that directory is empty.
			File[] files = dir.listFiles();
		    //delete the files                 
			for (int i = 0; i < files.length; i++) {
				// A failed delete is tried once more, and the loop then moves on whatever the
				// second result is.
				boolean deleted = files[i].delete();
				//try to delete the file again if it failed the first time
				if(! deleted ){
					deleted = files[i].delete();
				}
				files[i] = null;
			}

		  }catch (Exception  exp){
			// Any exception, including the one raised when the directory does not exist and
			// listFiles gives null, is printed to standard output and swallowed, so saveLibrary
			// goes on to write its files.
			exp.printStackTrace(System.out);
		}
	}

}
    

//end  WeaveEditorFrame
