/*
 * Holds an editable copy of an image and shows a zoomed, scrollable, gridded window of it for
 * painting, color replacement, mirroring, rotating and saving. Listener classes keep a reference
 * to the frame and act through its package fields and methods: the scroll listeners call scrollTo,
 * the pen and pick toggles set flags that paintAt reads, and the mirror and rotate buttons call
 * mirror and rotate. sourceImage holds one pixel per cell, and displayImage holds the zoomed view,
 * which refreshView fills from the origin and margins. ViewCodeListener reads the fields set by
 * initializePrinter and setHeaders, so those run before View Code is used.
 */
package com.a.a.editor;

import java.awt.Adjustable;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.io.PrintWriter;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JTextField;
import javax.swing.JToolBar;

public final class GraphEditorFrame extends JFrame
{

	private BorderLayout borderLayout = new BorderLayout();
	/**
	 * Panel that shows the view; paintAt also draws pen strokes straight onto its Graphics so they
	 * appear before the next full redraw.
	 */
	CanvasPanel canvas = new CanvasPanel(this);
	private JPanel mainPanel = new JPanel();
	/**
	 * Keeps JScrollBar's default vertical orientation with range 0 to imageHeight; its value is
	 * the first row scrollTo shows.
	 */
	JScrollBar rowScrollBar = new JScrollBar();
	/**
	 * Made horizontal in jbInit with range 0 to imageWidth; its value is the first column shown.
	 */
	JScrollBar columnScrollBar = new JScrollBar();
	private JToolBar toolBar = new JToolBar();
	private JButton generateCodeButton = new JButton();
	private JLabel sizeLabel = new JLabel();
	/**
	 * Its background color is what the pen paints and what a replace writes in.
	 */
	JButton selectedColorButton = new JButton();
	JButton replaceColorButton = new JButton();
	/**
	 * Its background color is the one a replace looks for in sourceImage.
	 */
	JPanel replaceColorPanel = new JPanel();
	/**
	 * The edited pixels, one per grid cell; mirror and rotate swap in a new buffer rather than
	 * changing this one in place.
	 */
	BufferedImage sourceImage = null;
	/**
	 * Zoomed view buffer of viewWidth by viewHeight pixels, redrawn by refreshView and rebuilt
	 * whenever the image size is recomputed.
	 */
	BufferedImage displayImage = null;
	/**
	 * zoom is screen pixels per image pixel and must be above zero, as refreshView divides by it;
	 * originX/originY are the first column and row asked for, and marginX/marginY the number of
	 * cells the drawing is pulled back so the view does not run past the image's far edge.
	 */
	int zoom, penSize, marginX, marginY, originX, originY , imageWidth, imageHeight;
	/**
	 * imageWidth and imageHeight times zoom, cut down to the screen size, so the view buffer never
	 * exceeds the screen.
	 */
	private int viewWidth, viewHeight;
	/**
	 * Running count of code lines, seeded from statusLabel in initializePrinter.
	 */
	int codeLineCount;
	private Color gridColorMajor, gridColorMid, gridColorMinor;
	private GridLayout toolGridLayout = new GridLayout(2, 1, 0, 0);
	/**
	 * Mode flags read by paintAt: replaceMode is checked first and lasts for one click, and the
	 * pen and pick toggles each clear the other flags.
	 */
	boolean replaceMode = false;
	boolean pickMode = false;
	boolean penMode = false;
	JButton pickColorButton = new JButton();
	PrinterJob printerJob;
	PageFormat pageFormat;
	PrintWriter printWriter;
	JLabel statusLabel;
	FontMetrics fontMetrics;
	/**
	 * Width in points that a code line may take before GenerateCodeListener breaks it.
	 */
	int maxLineWidth;
	int reservedA, reservedB, reservedC, reservedD, reservedE, reservedF;
	private JButton penButton = new JButton();
	private JPanel toolButtonPanel = new JPanel();
	private GridLayout buttonGridLayout = new GridLayout(2, 2, 0, 0);
	private JButton rotate90Button = new JButton("");
	private JButton rotate180Button = new JButton("");
	private JButton rotate270Button = new JButton("");
	private JButton rotateNoneButton = new JButton("");
	private JButton mirrorVerticalButton = new JButton();
	private JButton mirrorHorizontalButton = new JButton();
	private ButtonHoverListener buttonHoverListener = new ButtonHoverListener(this);
	private JButton saveButton = new JButton();
	private JButton closeButton = new JButton();
	private JButton viewCodeButton = new JButton();
	private JPanel textPanel = new JPanel( new GridLayout(2,1,0,0));
	JTextField nameField = new JTextField();
	JTextField descriptionField = new JTextField();
	private JPanel toolPanel = new JPanel();
	private FlowLayout flowLayout = new FlowLayout(FlowLayout.CENTER, 0, 0);
	/**
	 * Set by setHeaders and handed on unchanged to CodeViewer by ViewCodeListener.
	 */
	String graphTitle, headerOption, headerText, footerText, pageNumOption;
	JLabel viewerLabel;
	private String codeTitle =  null;


	/**
	 * Builds the frame around a private copy of image; any exception during setup is printed and
	 * the constructor still returns.
	 */
	public GraphEditorFrame(BufferedImage image, int zoomRate, Color gridColorMajor, Color gridColorMid, Color gridColorSmall, String codeTitle)
	{
		super("Code Generation");
		try
		{
			this.codeTitle = codeTitle;
			// Drawing into a fresh TYPE_INT_RGB buffer copies the pixels, so edits never reach the
			// caller's image, and transparent areas come out black because the new buffer starts
			// black.
			sourceImage = new BufferedImage(image.getWidth(),image.getHeight(), BufferedImage.TYPE_INT_RGB);
			sourceImage.getGraphics().drawImage(image, 0, 0, this);
			sizeLabel.setText(sourceImage.getWidth() + " X " + sourceImage.getHeight());
			this.zoom = zoomRate;
			// One pixel of each cell is left for its grid line, so zoom 4 gives a 3-pixel pen; at
			// zoom 1 or 2 the pen fills the cell and drawGrid then draws nothing.
			if(zoom > 2)
				penSize = zoom - 1;
			else
				penSize = zoom;
			this.marginX = this.marginY = 0;
			this.originX = this.originY = 0;
			this.imageWidth = sourceImage.getWidth();
			this.imageHeight = sourceImage.getHeight();
			viewWidth = this.imageWidth * this.zoom;
			viewHeight = this.imageHeight * this.zoom;
			// Scroll ranges are counted in image cells, not screen pixels.
			this.columnScrollBar.setMaximum(this.imageWidth);
			this.columnScrollBar.setMinimum(0);
			columnScrollBar.setValue(0);
			rowScrollBar.setMaximum(this.imageHeight);
			rowScrollBar.setMinimum(0);
			rowScrollBar.setValue(0);
			System.out.println("In MRD width : " + viewWidth + "  Height : " + viewHeight);
			// Example: a 500-wide image at zoom 5 needs 2500 pixels; on a 1920-wide screen
			// viewWidth becomes 1920, showing 384 columns at a time.
			if(viewWidth > this.getToolkit().getScreenSize().getWidth())	this.viewWidth = (int)this.getToolkit().getScreenSize().getWidth();
			if(viewHeight > this.getToolkit().getScreenSize().getHeight())	viewHeight = (int)this.getToolkit().getScreenSize().getHeight();
			// Created before jbInit registers the scroll listeners, whose scrollTo calls draw into
			// it.
			displayImage = new BufferedImage(viewWidth, viewHeight,BufferedImage.TYPE_INT_RGB);
			jbInit();
			// The two title lines are set once, so what the user types stays. "Thread" shows the
			// width and "Board" shows the height.
			nameField.setText("Thread : " + sourceImage.getWidth() + "  Board : " + sourceImage.getHeight());
			descriptionField.setText("Description");
			// The grid colors are stored before refreshView below, because drawGrid reads them.
			this.gridColorMajor = gridColorMajor;
			this.gridColorMid = gridColorMid;
			this.gridColorMinor = gridColorSmall;
			this.refreshView();
			this.pack();	
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		
	}
	
	
	/**
	 * Hands over the code file and the page it is printed on. The line count continues from the
	 * number in statusLabel, so a file opened for appending keeps counting. Lines are measured in
	 * the code viewer's font against the imageable width of the page.
	 */
	public final void initializePrinter(PrinterJob printerJob, PageFormat pageFormat, PrintWriter printWriter, JLabel statusLabel)
	{
		this.printerJob = printerJob;
		this.pageFormat = pageFormat;
		this.printWriter = printWriter;
		this.statusLabel = statusLabel;
		// Throws NumberFormatException, uncaught here, if the label text is not a plain integer.
		this.codeLineCount = Integer.parseInt(statusLabel.getText());
		this.fontMetrics = this.getFontMetrics(new Font("arial", Font.PLAIN, 10));
		// The cast drops the fraction: an imageable width of 451.3 points gives 451.
		this.maxLineWidth = (int)pageFormat.getImageableWidth();
	}

	/**
	 * Keeps the graph title and the four print options, which View Code passes on to the code
	 * viewer, and the label holding the line count.
	 */
	public final void setHeaders(String title, String headerOption, String headerText, String footerText, String pageNumOption, JLabel viewerLabel)
	{
		this.graphTitle = title;
		this.headerOption = headerOption;
		this.headerText = headerText;
		this.footerText = footerText;
		this.pageNumOption = pageNumOption;
		this.viewerLabel = viewerLabel;
	}

	/**
	* Component initialization
	*
	* @throws java.lang.Exception Thrown if problems occur while trying to initialize the frame.
	*/
	private void jbInit() throws Exception
	{
		// Icons are loaded from the /img folder on the classpath.
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/gm.jpg")));
		this.generateCodeButton.setIcon(new ImageIcon(getClass().getResource("/img/code.jpg")));
		this.replaceColorButton.setIcon(new ImageIcon(getClass().getResource("/img/replcolor.jpg")));
		this.pickColorButton.setIcon(new ImageIcon(getClass().getResource("/img/pickcolor.jpg")));
		this.pickColorButton.setToolTipText("Pick Color");
		this.rotate90Button.setIcon( new ImageIcon(getClass().getResource("/img/rt_90.jpg")));
		this.rotate90Button.setToolTipText("90");
		this.rotate180Button.setIcon(new ImageIcon(getClass().getResource("/img/rt_180.jpg")));
		this.rotate180Button.setToolTipText("180");
		this.rotate270Button.setIcon(new ImageIcon(getClass().getResource("/img/rt_270.jpg")));
		this.rotate270Button.setToolTipText("270");
		this.rotateNoneButton.setIcon(new ImageIcon(getClass().getResource("/img/rt_none.jpg")));
		this.mirrorVerticalButton.setIcon(new ImageIcon(getClass().getResource("/img/mr_vert.jpg")));
		this.mirrorVerticalButton.setToolTipText("Mirror Vertical");
		this.mirrorHorizontalButton.setIcon(new ImageIcon(getClass().getResource("/img/mr_horz.jpg")));
		this.mirrorHorizontalButton.setToolTipText("Mirror Horizontal");
		this.penButton.setIcon(new ImageIcon(getClass().getResource("/img/pencil.jpg")));
		this.penButton.setToolTipText("Pencil");
		this.saveButton.setIcon(new ImageIcon(getClass().getResource("/img/save_mr.jpg")));
		this.saveButton.setToolTipText("Save Graph");
		this.closeButton.setIcon(new ImageIcon(getClass().getResource("/img/close_mr.jpg")));
		this.closeButton.setToolTipText("Close");
		this.viewCodeButton.setIcon(new ImageIcon(getClass().getResource("/img/vcode_mr.jpg")));
		this.viewCodeButton.setToolTipText("View Code");
		this.rotate90Button.setBorder(BorderFactory.createRaisedBevelBorder());
		this.rotate180Button.setBorder(BorderFactory.createRaisedBevelBorder());
		this.rotate270Button.setBorder(BorderFactory.createRaisedBevelBorder());
		this.mirrorVerticalButton.setBorder(BorderFactory.createRaisedBevelBorder());
		this.mirrorHorizontalButton.setBorder(BorderFactory.createRaisedBevelBorder());
		this.generateCodeButton.setBorder(BorderFactory.createRaisedBevelBorder());
		this.replaceColorButton.setBorder(BorderFactory.createRaisedBevelBorder());
		this.penButton.setBorder(BorderFactory.createRaisedBevelBorder());
		this.penButton.setActionCommand("pen");
		this.penButton.addActionListener(new PenToggleListener(this));
		this.pickColorButton.setBorder(BorderFactory.createRaisedBevelBorder());
		this.saveButton.setBorder(BorderFactory.createRaisedBevelBorder()); 
		this.closeButton.setBorder(BorderFactory.createRaisedBevelBorder());
		this.viewCodeButton.setBorder(BorderFactory.createRaisedBevelBorder()); 
		this.rotateNoneButton.setBorder(BorderFactory.createRaisedBevelBorder());
		this.selectedColorButton.setBorder(BorderFactory.createLoweredBevelBorder());
		this.selectedColorButton.setBackground(Color.white);
		this.replaceColorPanel.setToolTipText("Replace Color");
		this.replaceColorPanel.setBackground(Color.white);
		mainPanel.setLayout(borderLayout);
		// pack() at the end of the constructor replaces this size with the preferred layout size.
		this.setSize(new Dimension(725, 376));
		this.addWindowListener(new WindowCloseListener(this));
		// The main panel has a fixed 700 by 500 size, so the window does not grow with the image
		// and larger views are reached by scrolling.
		mainPanel.setPreferredSize(new Dimension(700, 500));
		mainPanel.setMaximumSize(new Dimension(700, 500));
		mainPanel.setMinimumSize(new Dimension(700, 500));
		// rowScrollBar keeps JScrollBar's default vertical orientation.
		columnScrollBar.setOrientation(Adjustable.HORIZONTAL);
		toolBar.setLayout(toolGridLayout);
		this.rotate90Button.setPreferredSize(new Dimension(20, 20));
		this.rotate180Button.setPreferredSize(new Dimension(20, 20));
		this.rotate270Button.setPreferredSize(new Dimension(20, 20));
		rotateNoneButton.setPreferredSize(new Dimension(20, 20));
		this.mirrorVerticalButton.setPreferredSize(new Dimension(40, 40));
		mirrorHorizontalButton.setPreferredSize(new Dimension(40, 40));
		this.saveButton.setPreferredSize(new Dimension(40, 40));
		this.closeButton.setPreferredSize(new Dimension(40, 40));
		this.viewCodeButton.setPreferredSize(new Dimension(40, 40));
		this.toolButtonPanel.setLayout(this.buttonGridLayout);
		this.toolButtonPanel.add(this.rotate180Button);
		this.toolButtonPanel.add(this.rotate90Button);
		this.toolButtonPanel.add(this.rotate270Button);
		this.toolButtonPanel.add(this.rotateNoneButton);
		// Both adjustment listeners read both bars, so moving either one makes a scrollTo call
		// with the current column and row.
		this.columnScrollBar.addAdjustmentListener(new VerticalScrollListener(this));
		this.rowScrollBar.addAdjustmentListener(new HorizontalScrollListener(this));
		pickColorButton.setPreferredSize(new Dimension(40, 40));
		this.penButton.setPreferredSize(new Dimension(40, 40));
		this.pickColorButton.addActionListener(new PickColorToggleListener(this));
		this.replaceColorButton.setMaximumSize(new Dimension(37, 22));
		this.replaceColorButton.setMinimumSize(new Dimension(37, 22));
		this.replaceColorButton.setBorder(BorderFactory.createRaisedBevelBorder());
		this.replaceColorButton.addActionListener(new ToggleBorderListener(this));
		this.replaceColorButton.setPreferredSize(new Dimension(35, 20));
		this.replaceColorButton.setToolTipText("Replace Color");
		this.selectedColorButton.setPreferredSize(new Dimension(40, 40));
		this.selectedColorButton.setToolTipText("Selected Color");
		sizeLabel.setPreferredSize(new Dimension(100, 20));
		sizeLabel.setForeground(Color.black);
		generateCodeButton.addActionListener(new GenerateCodeListener(this));
		this.generateCodeButton.setPreferredSize(new Dimension(40, 40));		
		this.generateCodeButton.setToolTipText("Create Code");
		getContentPane().add(mainPanel);
		canvas.setBorder(BorderFactory.createLoweredBevelBorder());
		// The canvas fills the center, the row bar sits at the right, the column bar at the bottom
		// and the tool bar on top.
		mainPanel.add(canvas, BorderLayout.CENTER);
		mainPanel.add(rowScrollBar, BorderLayout.EAST);
		mainPanel.add(columnScrollBar, BorderLayout.SOUTH);
		mainPanel.add(toolBar, BorderLayout.NORTH);
		this.toolPanel.setLayout(flowLayout);
		this.toolPanel.add(this.sizeLabel, null);
		this.toolPanel.add(this.toolButtonPanel, null);
		this.toolPanel.add(this.mirrorVerticalButton, null);
		this.toolPanel.add(this.mirrorHorizontalButton, null);
		this.toolPanel.add(this.penButton, null);
		this.toolPanel.add(this.pickColorButton, null);
		this.toolPanel.add(this.selectedColorButton, null);
		this.replaceColorPanel.setBorder(BorderFactory.createLoweredBevelBorder());
		this.replaceColorPanel.add(this.replaceColorButton);
		this.toolPanel.add(this.replaceColorPanel, null);
		this.toolPanel.add(this.generateCodeButton, null);
		this.toolPanel.add(this.saveButton, null);
		this.toolPanel.add(this.viewCodeButton, null);
		this.toolPanel.add(this.closeButton, null);
		this.textPanel.add(nameField);
		textPanel.add(descriptionField);
		this.toolBar.add(toolPanel);
		this.toolBar.add(this.textPanel);
		this.selectedColorButton.addActionListener(new OpenColorDialogListener(this));
		this.rotate90Button.addActionListener(new RotateListener(this));
		this.rotate180Button.addActionListener(new Rotate180Listener(this));
		this.rotate270Button.addActionListener(new Rotate270Listener(this));
		this.mirrorVerticalButton.addActionListener(new MirrorVerticalListener(this));
		mirrorHorizontalButton.addActionListener(new MirrorHorizontalListener(this));
		this.saveButton.addActionListener(new SaveGraphListener(this));
		// dispose() here leads to windowClosed in WindowCloseListener, which closes printWriter.
		this.closeButton.addActionListener(new CloseListener(this));
		this.viewCodeButton.addActionListener(new ViewCodeListener(this));
		this.rotate90Button.addMouseListener(this.buttonHoverListener);
		this.rotate180Button.addMouseListener(this.buttonHoverListener);
		this.rotate270Button.addMouseListener(this.buttonHoverListener);
		this.mirrorVerticalButton.addMouseListener(this.buttonHoverListener);
		this.mirrorHorizontalButton.addMouseListener(this.buttonHoverListener);
		this.generateCodeButton.addMouseListener(this.buttonHoverListener);
		this.replaceColorButton.addMouseListener(this.buttonHoverListener);
		this.penButton.addMouseListener(this.buttonHoverListener);
		this.pickColorButton.addMouseListener(this.buttonHoverListener);
		this.saveButton.addMouseListener(this.buttonHoverListener);
		this.closeButton.addMouseListener(this.buttonHoverListener);
		this.viewCodeButton.addMouseListener(this.buttonHoverListener);
	}

	/**
	 * Overlays a black frame and per-cell grid lines on displayImage; every tenth line gets the
	 * major color and the fifth between them the mid color, counted by image column, so the
	 * pattern stays fixed to the image while scrolling.
	 */
	private void drawGrid()
	{
		// When zoom equals penSize (zoom 2 or less) painted cells fill the whole cell, so no grid
		// is drawn.
		if(this.zoom == this.penSize)
			return;
		Graphics g = displayImage.getGraphics();
		g.setColor(Color.black);
		// The frame is anchored at the buffer's top-left corner with the full zoomed image size,
		// and the parts beyond displayImage are clipped.
		g.drawRect(0, 0, imageWidth * this.zoom, imageHeight * this.zoom);
		int k;
		// k starts at the image column at the view's left edge and is advanced before the line
		// after each cell is drawn.
		k = originX - marginX;
		for(int i = this.zoom; i < viewWidth; i = i + this.zoom)
		{
			k++;
			// Example: with originX 3 and marginX 0, k is 5 at the second line, which gets
			// gridColorMid, and 10 at the seventh line, x = 7 * zoom, which gets gridColorMajor.
			if(k % 10 == 0)
				g.setColor(gridColorMajor);
			else if(k % 10 == 5)
				g.setColor(gridColorMid);
			else
				g.setColor(gridColorMinor);
			g.drawLine(i, 0, i, viewHeight);
		}
		// Rows repeat the same scheme using originY and marginY.
		k = originY - marginY;
		for(int i=this.zoom; i < viewHeight; i+= this.zoom)
		{
			k++;
			if(k % 10 == 0)
				g.setColor(gridColorMajor);
			else if(k % 10 == 5)
				g.setColor(gridColorMid);
			else
				g.setColor(gridColorMinor);
			g.drawLine(0, i, viewWidth, i);
		}
	}
	
	/**
	 * Recomputes the margins for the current origin, draws the visible part of sourceImage scaled
	 * by zoom into displayImage, then adds the grid.
	 */
	private void refreshView()
	{
		// Example: imageWidth 100 at zoom 4 with viewWidth 200 fits 50 columns; at originX 90 only
		// 10 remain, so marginX = 40 and drawing starts at column 50, keeping the view filled up
		// to the image's last column.
		marginX = imageWidth - originX < viewWidth / zoom ? (viewWidth / zoom) - (imageWidth - originX) : 0;
		marginY = imageHeight - originY < viewHeight / zoom ? (viewHeight / zoom) - (imageHeight - originY) : 0;
		// The offset -(originX - marginX) * zoom puts the first shown column at x = 0; with the
		// numbers above it is -200.
		displayImage.getGraphics().drawImage(sourceImage, - (originX - marginX) * zoom, - (originY - marginY) * zoom, imageWidth * zoom, imageHeight * zoom, this);
		this.drawGrid();
	}
	
	/**
	 * Moves the view so column i and row j come first, clamped to the image, then repaints. The
	 * scroll listeners pass columnScrollBar's value as i.
	 */
	public final void scrollTo(int i, int j)
	{
		// Returns without drawing while no view buffer exists.
		if(displayImage == null)
			return;
		if(i < 0)
			i = 0;
		if(j < 0)
			j = 0;
		// The upper clamp is imageWidth itself; at that value marginX equals the visible column
		// count and the view shows the image's last columns.
		if(i > imageWidth)
			i = imageWidth;
		if(j > imageHeight)
			j = imageHeight;
		originX = i;
		originY = j;
		marginX = imageWidth - originX < viewWidth / zoom ? (viewWidth / zoom) - (imageWidth - originX) : 0;
		marginY = imageHeight - originY < viewHeight / zoom ? (viewHeight / zoom) - (imageHeight - originY) : 0;
		displayImage.getGraphics().drawImage(sourceImage, - (originX - marginX) * zoom, - (originY - marginY) * zoom, imageWidth * zoom, imageHeight * zoom, this);
		// refreshView recomputes the same margins and redraws with the grid on top; repaint(0L)
		// then asks the canvas to show the new buffer without delay.
		this.refreshView();
		canvas.repaint(0L);
	}

	/**
	 * Handles a canvas mouse event by mode: a pending replace wins over pick mode, and the pen
	 * only draws when neither is set.
	 */
	final void paintAt(MouseEvent mouseevent)
	{
		if(replaceMode || pickMode)
		{
			if(replaceMode)
			{
				// The wait cursor shows during the full-image scan.
				this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
				// Colors are compared as packed RGB ints, so only pixels exactly equal to the
				// replace panel's color change and nearby shades stay.
				int toBeReplaced = replaceColorPanel.getBackground().getRGB();
				int replacement = selectedColorButton.getBackground().getRGB();
				for(int i = 0; i < imageWidth; i++)
				{
					for(int j = 0; j < imageHeight; j++)
						if(sourceImage.getRGB(i, j) == toBeReplaced)
							sourceImage.setRGB(i, j, replacement);
				}
				this.refreshView();
				this.canvas.repaint();
				this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				// Replace acts once per activation: the flag is cleared and the button is shown
				// raised again.
				replaceMode = false;
				this.replaceColorButton.setBorder(BorderFactory.createRaisedBevelBorder());
			}
			else
				pickMode  = false;
			// In pick mode the click only clears pickMode; in either mode the pen code below is
			// skipped.
			return;
		}
		if(!this.penMode)
			return;
		Graphics g = this.canvas.getGraphics();
		Graphics g1 = displayImage.getGraphics();
		// Mouse pixels map to image cells by integer division: at zoom 4 with originX 10, x = 13
		// gives column 3 + 10 = 13.
		int i = mouseevent.getX() / zoom + originX;
		int j = mouseevent.getY() / zoom + originY;
		// Clicks past the image edge are ignored.
		if(i < 0 || i >= sourceImage.getWidth() || j < 0 || j >= sourceImage.getHeight())
			return;
		// right button erases to white
		if(mouseevent.getModifiers() == InputEvent.BUTTON3_MASK)
		{
			// The modifiers must equal BUTTON3_MASK exactly, so a right click with Shift or Ctrl
			// held falls through and paints instead; the white square goes to the canvas for
			// immediate display and to displayImage, the view buffer.
			g.setColor(Color.white);
			g1.setColor(Color.white);
			g.fillRect((i - originX) * zoom + 1, (j - originY) * zoom, penSize, penSize);
			g1.fillRect((i - originX + marginX) * zoom + 1, (j - originY + marginY) * zoom, penSize, penSize);
			// sourceImage is what saving, rotating and View Code read, so the change has to land
			// there too.
			sourceImage.setRGB(i, j, Color.white.getRGB());
			return;
		} 
		
		// Any other click paints the cell in the selected color, on the same three targets.
		g.setColor(selectedColorButton.getBackground());
		g1.setColor(selectedColorButton.getBackground());
		g.fillRect((i - originX) * zoom + 1, (j - originY) * zoom, penSize, penSize);
		g1.fillRect((i - originX + marginX) * zoom + 1, (j - originY + marginY) * zoom, penSize, penSize);
		sourceImage.setRGB(i, j, selectedColorButton.getBackground().getRGB());

	}

	final void mirror(char c)
	{
		// New pixels start black and only 'H' and 'V' fill them, so any other character leaves an
		// all-black image; the two mirror listeners pass exactly these two.
		BufferedImage bufferedimage = new BufferedImage(imageWidth, imageHeight, BufferedImage.TYPE_INT_RGB);
		int i, j;
		switch(c)
		{
			// Reverses the row order: with imageHeight 5, row 0 moves to row 4 and row 1 to row 3.
			case 72: // 'H'
			for(i = 0; i < imageWidth; i++)
			{
				for(j = 0; j < imageHeight; j++)
					bufferedimage.setRGB(i, imageHeight - j - 1, sourceImage.getRGB(i, j));
			}
			break;

			// Reverses the column order: with imageWidth 4, column 0 moves to column 3.
			case 86: // 'V'
			for(i = 0; i < imageWidth; i++)			
			{
				for(j = 0; j < imageHeight; j++)
					bufferedimage.setRGB(imageWidth - i - 1, j, sourceImage.getRGB(i, j));

			} 
		}
		sourceImage = null;
		sourceImage = bufferedimage;
		sizeLabel.setText(sourceImage.getWidth() + " X " + sourceImage.getHeight());
		// The view state returns to the top-left and is rebuilt step by step as in the
		// constructor.
		marginY = marginX = 0;
		originY = originX = 0;
		imageWidth = sourceImage.getWidth();
		imageHeight = sourceImage.getHeight();
		viewWidth = imageWidth * zoom;
		viewHeight = imageHeight * zoom;
		columnScrollBar.setMaximum(imageWidth);
		columnScrollBar.setMinimum(0);
		columnScrollBar.setValue(0);
		rowScrollBar.setMaximum(imageHeight);
		rowScrollBar.setMinimum(0);
		rowScrollBar.setValue(0);
		if(viewWidth > this.getToolkit().getScreenSize().getWidth())
			viewWidth = (int)this.getToolkit().getScreenSize().getWidth();
		if(viewHeight > this.getToolkit().getScreenSize().getHeight())
			viewHeight = (int)this.getToolkit().getScreenSize().getHeight();
		// A new view buffer matching the recomputed view size.
		displayImage = new BufferedImage(viewWidth, viewHeight, BufferedImage.TYPE_INT_RGB);
		this.refreshView();
		// scrollTo draws again and is what repaints the canvas.
		this.scrollTo(originX, originY);
	}
	final void rotate(int i)
	{
		// Only 90, 180 and 270 create a buffer; for other values it stays null and
		// sourceImage.getWidth() below throws NullPointerException.
		BufferedImage bufferedimage = null;
		int j, k;
		switch(i)
		{
			case 90:
			// A quarter turn counterclockwise into a buffer with swapped sides: pixel (j, k) goes
			// to (k, imageWidth - j - 1), so in a 4-by-2 image the top-right pixel (3, 0) lands at
			// (0, 0).
			bufferedimage = new BufferedImage(imageHeight, imageWidth, BufferedImage.TYPE_INT_RGB);
			for(j = 0; j < imageWidth; j++)
			{
				for(k = 0; k < imageHeight; k++)
					bufferedimage.setRGB(k, imageWidth - j - 1, sourceImage.getRGB(j, k));
			}
			break;

			case 180: 
			// Flips both axes: in a 4-by-2 image, (0, 0) goes to (3, 1).
			bufferedimage = new BufferedImage(imageWidth, imageHeight, BufferedImage.TYPE_INT_RGB);
			for(j = 0; j < imageWidth; j++)
			{
				for(k = 0; k < imageHeight; k++)
					bufferedimage.setRGB(imageWidth - j - 1, imageHeight - k - 1, sourceImage.getRGB(j, k));
			} 
			break;

			case 270: 
			// A quarter turn clockwise: (j, k) goes to (imageHeight - k - 1, j), so in a 4-by-2
			// image (0, 0) lands at (1, 0), the top-right of the new 2-by-4 buffer.
			bufferedimage = new BufferedImage(imageHeight, imageWidth, BufferedImage.TYPE_INT_RGB);
			for(j = 0; j < imageWidth; j++)
			{
				for(k = 0; k < imageHeight; k++)
					bufferedimage.setRGB(imageHeight - k - 1, j, sourceImage.getRGB(j, k));
			} 
		}
		sourceImage = null;
		sourceImage = bufferedimage;
		sizeLabel.setText(sourceImage.getWidth() + " X " + sourceImage.getHeight());
		marginY = marginX = 0;
		originY = originX = 0;
		// For 90 and 270 the width and height swap, so sizes, scroll ranges and the view buffer
		// are all recomputed from the new image.
		imageWidth = sourceImage.getWidth();
		imageHeight = sourceImage.getHeight();
		viewWidth = imageWidth * zoom;
		viewHeight = imageHeight * zoom;
		columnScrollBar.setMaximum(imageWidth);
		columnScrollBar.setMinimum(0);
		columnScrollBar.setValue(0);
		rowScrollBar.setMaximum(imageHeight);
		rowScrollBar.setMinimum(0);
		rowScrollBar.setValue(0);
		if(viewWidth > this.getToolkit().getScreenSize().getWidth())
			viewWidth = (int)this.getToolkit().getScreenSize().getWidth();
		if(viewHeight > this.getToolkit().getScreenSize().getHeight())
			viewHeight = (int)this.getToolkit().getScreenSize().getHeight();
		displayImage = new BufferedImage(viewWidth, viewHeight, BufferedImage.TYPE_INT_RGB);
		this.refreshView();
		this.scrollTo(originX, originY);
	}

}
