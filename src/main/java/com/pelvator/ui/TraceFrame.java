/*
 * Builds the main window: a toolbar of drawing, selection, zoom, rotate and file actions above a
 * split pane. The right side of the split pane holds the editable ImageCanvas and the left side
 * the GraphPanel model, each with its own pair of scroll bars. Each control gets a small listener
 * that keeps a reference to this frame and reads or changes its package-visible fields: graph,
 * graphModel, zoomLevel, the four scroll bars and outputColorButton. updateScrollBars must run
 * whenever the canvas image changes size. copyMatchingPixels transfers one colour from one image's
 * layout onto another image of any size.
 */
package com.pelvator.ui;

import com.a.a.board.GraphPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;

/**
 * Main frame of the trace application.
 */
public final class TraceFrame extends JFrame {

    // Menu components
    private JMenuBar menuBar = new JMenuBar();
    /**
     * The File menu items are only created here; the constructor adds them to the menu and
     * attaches their listeners near its end.
     */
    private JMenu fileMenu = new JMenu("File");
    private JMenuItem openSourceItem = new JMenuItem("Open Source");
    /**
     * Created without text; the constructor gives it the label "Open Target".
     */
    private JMenuItem openTargetItem = new JMenuItem();
    private JMenuItem saveSourceItem = new JMenuItem("Save Source");
    /**
     * The constructor relabels this item "Save Target", while its listener, SaveGraphListener,
     * writes the graphModel image.
     */
    private JMenuItem saveGraphItem = new JMenuItem("Save Graph");
    private JMenuItem exitItem = new JMenuItem("Exit");

    // Layout components
    private BorderLayout contentLayout = new BorderLayout();
    /**
     * graphPanel fills the content pane's centre and contains centerPanel, which in turn contains
     * the split pane.
     */
    private JPanel graphPanel = new JPanel();
    private JToolBar toolBar = new JToolBar();
    private BorderLayout graphPanelLayout = new BorderLayout();
    /**
     * The left side receives leftPanel with the graph model and the right side receives rightPanel
     * with the canvas.
     */
    private JSplitPane splitPane = new JSplitPane();
    private JPanel leftPanel = new JPanel();
    private BorderLayout leftPanelLayout = new BorderLayout();
    private JPanel rightPanel = new JPanel();
    private JPanel centerPanel = new JPanel();
    private BorderLayout centerPanelLayout = new BorderLayout();

    // Buttons and drawing components
    JButton outputColorButton = new JButton();
    /**
     * toolBarLayout gets zero horizontal and vertical gaps in the constructor, so the 25-pixel
     * toolbar buttons sit edge to edge.
     */
    private FlowLayout toolBarLayout = new FlowLayout();
    private FlowLayout buttonPanelLayout = new FlowLayout();
    /**
     * Created first in the constructor, before any listener that reads frame.graph is built.
     */
    ImageCanvas graph;

    /**
     * Each of these seven toolbar buttons gets an icon, a 25-by-25 preferred size and one listener
     * in the constructor.
     */
    private JButton selectButton = new JButton();
    private JButton filterButton = new JButton();
    private JButton zoomInButton = new JButton();
    private JButton zoomOutButton = new JButton();
    private JButton undoButton = new JButton();
    private JButton reduceColorButton = new JButton();
    private JButton penButton = new JButton();

    // Zoom
    int zoomLevel = 1;

    // Scroll bars
    JScrollBar hScrollBar = new JScrollBar();
    /**
     * vScrollBar keeps JScrollBar's default vertical orientation. Both of these bars pan the
     * canvas through graph.setOffset.
     */
    JScrollBar vScrollBar = new JScrollBar();
    /**
     * This pair pans the GraphPanel on the left through graphModel.setOffset; GraphSizeListener
     * resets their range to a new graph's width and height.
     */
    JScrollBar imageHScrollBar = new JScrollBar();
    JScrollBar imageVScrollBar = new JScrollBar();

    // Graph model and rotate controls
    private BorderLayout rightPanelLayout = new BorderLayout();
    /**
     * Shared model image: GraphSizeListener replaces its image and passes it to the canvas with
     * setPreview, and SaveGraphListener writes it to disk.
     */
    GraphPanel graphModel = new GraphPanel();
    private JButton graphSizeButton = new JButton();
    private JButton rotate90Button = new JButton();
    private JPanel rotatePanel = new JPanel();
    private JButton rotate270Button = new JButton();
    private JButton rotate180Button = new JButton();
    /**
     * Set to 2 columns and later to 2 rows, so the four rotate buttons form a 2-by-2 grid.
     */
    private GridLayout rotatePanelLayout = new GridLayout();
    private JButton rotate0Button = new JButton();

    // Remaining buttons
    private JButton lineButton = new JButton();
    private JButton traceRectButton = new JButton();
    /**
     * Package-visible; it holds pickColorButton inside the toolbar and is handed to the canvas as
     * colorPreview.
     */
    JPanel colorPanel = new JPanel();
    private JButton pickColorButton = new JButton();
    private JButton traceColorButton = new JButton();
    private JButton editLeftButton = new JButton();
    private JButton editDownButton = new JButton();
    private JButton editUpButton = new JButton();
    private JButton editRightButton = new JButton();

    /**
     * Construct the frame
     */
    public TraceFrame() {
        // Any exception thrown while building the frame is caught below and only printed, so the
        // constructor still returns.
        try {
            // Initialize image canvas
            graph = new ImageCanvas();

            // Setup UI components
            saveGraphItem.setText("Save Target");
            // The item was created with no text, so this is its only label.
            openTargetItem.setText("Open Target");

            // The leading slash makes getResource look up the icon from the classpath root under
            // /img, not relative to this package.
            pickColorButton.setIcon(new ImageIcon(getClass().getResource("/img/pickcolor.jpg")));
            pickColorButton.setPreferredSize(new Dimension(25, 25));

            traceColorButton.setIcon(new ImageIcon(getClass().getResource("/img/tracecolor.jpg")));
            traceColorButton.setToolTipText("Trace Color");
            traceColorButton.setPreferredSize(new Dimension(25, 25));

            // All four edit buttons get a 25-pixel square size and a listener. Up and right use
            // CanvasToolListener and ResizeModeListener rather than listeners named for their
            // direction.
            editLeftButton.setPreferredSize(new Dimension(25, 25));
            editLeftButton.addActionListener(new EditLeftListener(this));

            editDownButton.setPreferredSize(new Dimension(25, 25));
            editDownButton.addActionListener(new EditDownListener(this));

            editUpButton.setPreferredSize(new Dimension(25, 25));
            editUpButton.addActionListener(new CanvasToolListener(this));

            editRightButton.setPreferredSize(new Dimension(25, 25));
            editRightButton.addActionListener(new ResizeModeListener(this));

            // traceColorButton gets ApplyFilterListener, while reduceColorButton further down gets
            // ApplyFilterListener2.
            traceColorButton.addActionListener(new ApplyFilterListener(this));

            // Menu setup
            fileMenu.add(openSourceItem);
            // Exit sits below a separator, after the two open items and the two save items.
            fileMenu.add(openTargetItem);
            fileMenu.add(saveSourceItem);
            fileMenu.add(saveGraphItem);
            fileMenu.addSeparator();
            fileMenu.add(exitItem);
            menuBar.add(fileMenu);
            this.setJMenuBar(menuBar);

            // The window icon is loaded through the default Toolkit as an Image, not as an
            // ImageIcon.
            this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/gm.jpg")));
            // JScrollBar is vertical by default, so only the two horizontal bars need their
            // orientation set.
            hScrollBar.setOrientation(JScrollBar.HORIZONTAL);
            imageHScrollBar.setOrientation(JScrollBar.HORIZONTAL);

            // The lowered bevel gives the 70-by-40 colour panel a sunken border around the
            // pick-colour button.
            colorPanel.setBorder(BorderFactory.createLoweredBevelBorder());
            colorPanel.setPreferredSize(new Dimension(70, 40));

            // Button icons setup
            zoomOutButton.setIcon(new ImageIcon(getClass().getResource("/img/z1.jpg")));
            zoomInButton.setIcon(new ImageIcon(getClass().getResource("/img/z2.jpg")));
            filterButton.setIcon(new ImageIcon(getClass().getResource("/img/cut.jpg")));
            penButton.setIcon(new ImageIcon(getClass().getResource("/img/pen.jpg")));
            lineButton.setIcon(new ImageIcon(getClass().getResource("/img/line.jpg")));
            traceRectButton.setIcon(new ImageIcon(getClass().getResource("/img/trcrect.jpg")));
            undoButton.setIcon(new ImageIcon(getClass().getResource("/img/undo.jpg")));
            reduceColorButton.setIcon(new ImageIcon(getClass().getResource("/img/reducecl.jpg")));
            selectButton.setIcon(new ImageIcon(getClass().getResource("/img/igsel.jpg")));
            editLeftButton.setIcon(new ImageIcon(getClass().getResource("/img/editselleft.jpg")));
            editRightButton.setIcon(new ImageIcon(getClass().getResource("/img/editselright.jpg")));
            editUpButton.setIcon(new ImageIcon(getClass().getResource("/img/editselup.jpg")));
            editDownButton.setIcon(new ImageIcon(getClass().getResource("/img/editseldown.jpg")));

            selectButton.setPreferredSize(new Dimension(25, 25));
            penButton.setPreferredSize(new Dimension(25, 25));

            // Content pane & layout
            this.getContentPane().setLayout(contentLayout);
            // With EXIT_ON_CLOSE, JFrame ends the program after the registered window listeners,
            // including WindowCloseHandler, have been notified of the close.
            this.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
            // This first size does not last: it is set again to 300 by 300, then replaced by pack
            // and finally by the screen size.
            this.setSize(new Dimension(604, 396));
            this.addWindowListener(new WindowCloseHandler(this));

            // Toolbar setup
            toolBar.setLayout(toolBarLayout);
            // The proportional 0.1 divider location set here is replaced later by the fixed
            // 100-pixel location.
            splitPane.setDividerSize(5);
            splitPane.setDividerLocation(0.1);
            // The button starts black. OpenTraceListener opens a ColorPaletteWindow for this
            // button on a click, and BackgroundColorListener watches its property changes.
            outputColorButton.setToolTipText("Output Color on Graph");
            outputColorButton.setPreferredSize(new Dimension(25, 25));
            outputColorButton.setBackground(Color.black);

            toolBarLayout.setVgap(0);
            buttonPanelLayout.setVgap(0);
            buttonPanelLayout.setHgap(0);
            toolBarLayout.setHgap(0);

            // Panel layouts
            leftPanel.setLayout(leftPanelLayout);
            graphPanel.setLayout(graphPanelLayout);

            graphSizeButton.setToolTipText("Set Graph Size");
            // A pale yellow background and, later, a bold text label make Graph Size the only text
            // button in the toolbar.
            graphSizeButton.setBackground(new Color(240, 239, 143));

            rotatePanelLayout.setColumns(2);

            // Add components to toolbar
            toolBar.add(colorPanel, null);
            // colorPanel is placed in the toolbar first and the pick-colour button inside it, so
            // the picker sits within the preview box.
            colorPanel.add(pickColorButton, null);
            toolBar.add(outputColorButton, null);
            toolBar.add(penButton, null);
            toolBar.add(lineButton, null);
            toolBar.add(traceRectButton, null);
            toolBar.add(selectButton, null);
            toolBar.add(editLeftButton, null);
            toolBar.add(editRightButton, null);
            toolBar.add(editUpButton, null);
            toolBar.add(editDownButton, null);
            toolBar.add(filterButton, null);
            toolBar.add(zoomOutButton, null);
            toolBar.add(zoomInButton, null);
            toolBar.add(undoButton, null);
            toolBar.add(reduceColorButton, null);
            toolBar.add(graphSizeButton, null);
            toolBar.add(traceColorButton, null);
            // The toolbar goes at the top; rotatePanel is still appended to it afterwards, which
            // takes effect because pack lays the whole frame out later.
            this.getContentPane().add(toolBar, BorderLayout.NORTH);

            toolBar.add(rotatePanel, null);
            rotatePanel.add(rotate180Button);
            rotatePanel.add(rotate90Button);
            rotatePanel.add(rotate270Button);
            rotatePanel.add(rotate0Button);

            this.getContentPane().add(graphPanel, BorderLayout.CENTER);
            centerPanel.setLayout(centerPanelLayout);

            // Add panels to layout
            graphPanel.add(centerPanel, BorderLayout.CENTER);
            centerPanel.add(splitPane, BorderLayout.CENTER);
            // Left and right here follow JSplitPane's default horizontal split, so the divider
            // location later measures the left panel's width.
            splitPane.add(leftPanel, JSplitPane.LEFT);
            splitPane.add(rightPanel, JSplitPane.RIGHT);
            rightPanel.setLayout(rightPanelLayout);

            // The canvas scroll bars sit on rightPanel's south and east edges; the canvas itself
            // takes the centre at the end of the constructor.
            rightPanel.add(hScrollBar, BorderLayout.SOUTH);
            rightPanel.add(vScrollBar, BorderLayout.EAST);

            // Button preferred sizes and listeners
            traceRectButton.setPreferredSize(new Dimension(25, 25));
            // traceRectButton and lineButton each get their own mode listener, separate from
            // LineListener, which is on penButton.
            traceRectButton.addActionListener(new RectModeListener(this));
            lineButton.setPreferredSize(new Dimension(25, 25));
            lineButton.addActionListener(new LineModeListener(this));

            // A PropertyChangeListener reacts to bound property changes on the button, such as
            // setBackground, rather than to clicks.
            outputColorButton.addPropertyChangeListener(new BackgroundColorListener(this));

            selectButton.setToolTipText("Select");
            filterButton.setToolTipText("Filter Selected Area");
            zoomOutButton.setToolTipText("Zoom Out");
            zoomInButton.setToolTipText("Zoom In");
            undoButton.setToolTipText("Undo");
            reduceColorButton.setToolTipText("Reduce Color");

            // Together with setColumns(2) above, this gives the rotate panel a 2-by-2 grid.
            rotatePanelLayout.setRows(2);

            rotate0Button.setPreferredSize(new Dimension(20, 20));
            rotate0Button.setIcon(new ImageIcon(getClass().getResource("/img/rt_none.jpg")));
            rotate180Button.addActionListener(new Rotate180Listener(this));
            rotate180Button.setPreferredSize(new Dimension(20, 20));
            rotate180Button.setIcon(new ImageIcon(getClass().getResource("/img/rt_180.jpg")));
            rotate180Button.setToolTipText("180");
            rotate270Button.addActionListener(new Rotate270Listener(this));
            rotate270Button.setPreferredSize(new Dimension(20, 20));
            rotate270Button.setIcon(new ImageIcon(getClass().getResource("/img/rt_270.jpg")));
            rotate270Button.setToolTipText("270");
            // The layout is set after the buttons were added; GridLayout arranges children only
            // when the panel is laid out, so the added order still holds.
            rotatePanel.setLayout(rotatePanelLayout);
            rotate90Button.setIcon(new ImageIcon(getClass().getResource("/img/rt_90.jpg")));
            rotate90Button.setToolTipText("90");
            rotate90Button.setPreferredSize(new Dimension(20, 20));
            rotate90Button.addActionListener(new Rotate90Listener(this));

            graphSizeButton.setText("Graph Size");
            graphSizeButton.setFont(new Font("Dialog", Font.BOLD, 12));
            graphSizeButton.addActionListener(new GraphSizeListener(this));

            // This 300-by-300 preferred size is what pack later uses for the central area.
            graphPanel.setPreferredSize(new Dimension(300, 300));
            this.setTitle("Trace Application");

            // Scroll bar listeners
            hScrollBar.addAdjustmentListener(new ScrollViewListener(this));
            // Both canvas scroll listeners read both bars before calling graph.setOffset, so
            // moving either bar sends the full x and y offset.
            vScrollBar.addAdjustmentListener(new ScrollViewAltListener(this));
            // The GraphPanel's bars do the same through graphModel.setOffset.
            imageHScrollBar.addAdjustmentListener(new ImageHScrollListener(this));
            imageVScrollBar.addAdjustmentListener(new ImageVScrollListener(this));

            // Button preferred sizes & listeners
            reduceColorButton.setPreferredSize(new Dimension(25, 25));
            // Reduce Color runs the canvas posterize step through ApplyFilterListener2, which
            // shows a wait cursor during it.
            reduceColorButton.addActionListener(new ApplyFilterListener2(this));
            undoButton.setPreferredSize(new Dimension(25, 25));
            // Undo uses RepaintListener, which paints the canvas backup back over the image.
            undoButton.addActionListener(new RepaintListener(this));
            zoomInButton.setPreferredSize(new Dimension(25, 25));
            zoomOutButton.setPreferredSize(new Dimension(25, 25));
            filterButton.setPreferredSize(new Dimension(25, 25));
            // A click opens the palette window for this button, while a change to the button's
            // colour is picked up by BackgroundColorListener.
            outputColorButton.addActionListener(new OpenTraceListener(this));
            selectButton.addActionListener(new SelectListener(this));
            penButton.addActionListener(new LineListener(this));
            pickColorButton.addActionListener(new PickColorListener(this));
            // The button whose tooltip reads "Filter Selected Area" crops to the selection through
            // CropListener.
            filterButton.addActionListener(new CropListener(this));
            saveSourceItem.addActionListener(new SaveSourceListener(this));
            // This listener is on the item relabelled "Save Target"; both save items accept only
            // the .BMP extension.
            saveGraphItem.addActionListener(new SaveGraphListener(this));
            zoomOutButton.addActionListener(new ZoomOutListener(this));
            zoomInButton.addActionListener(new ZoomInListener(this));
            openSourceItem.addActionListener(new OpenSourceListener(this));
            // Open Target uses OpenImageListener, while Open Source uses OpenSourceListener.
            openTargetItem.addActionListener(new OpenImageListener(this));
            exitItem.addActionListener(new ExitListener(this));

            // Final wiring
            // The canvas keeps colorPanel as its colour preview.
            graph.colorPreview = colorPanel;

            // The canvas is added only after its colorPreview is set; it fills the centre of
            // rightPanel between its two scroll bars.
            rightPanel.add(this.graph, BorderLayout.CENTER);
            // graphModel fills leftPanel's centre, with its own scroll bars on the south and east
            // edges.
            leftPanel.add(graphModel, BorderLayout.CENTER);

            leftPanel.add(imageHScrollBar, BorderLayout.SOUTH);
            leftPanel.add(imageVScrollBar, BorderLayout.EAST);

            // pack, two lines down, resizes the frame to its components' preferred sizes, so this
            // size is not kept.
            this.setSize(300, 300);
            // The fixed divider gives the GraphPanel side 100 pixels, replacing the earlier 0.1
            // proportion.
            splitPane.setDividerLocation(100);
            this.pack();

            // Fill the screen
            this.setSize(Toolkit.getDefaultToolkit().getScreenSize());
            // The frame is shown only after every component and listener is in place, and at the
            // full screen size.
            this.setVisible(true);

        } catch (Exception exception) {
            // The trace goes to standard error, and the frame keeps whatever was built before the
            // failure.
            exception.printStackTrace();
        }
    }

    /**
     * Sets the view scroll bars' ranges to the canvas image size and moves both back to 0. Call it
     * after the image changes size. Moving a value that was not already 0 fires the scroll
     * listeners, which reset the canvas offset. While a graph is open and there is a scan, the
     * scan-to-graph scale is computed again too.
     */
    final void updateScrollBars() {
        // JScrollBar's default visible amount of 10 is kept, so for an 800-pixel-wide image the
        // value can reach 790, not 800.
        hScrollBar.setMinimum(0);
        hScrollBar.setMaximum(graph.getImageWidth());
        hScrollBar.setValue(0);
        // The vertical bar sets its maximum before its minimum; since the minimum is already 0,
        // the order makes no difference.
        vScrollBar.setMaximum(graph.getImageHeight());
        vScrollBar.setMinimum(0);
        vScrollBar.setValue(0);
        if (graph.preview != null && graph.image != null) {
            graph.setPreview(graph.preview);
        }
    }

    /**
     * Scales both images to a common size and sets every pixel of dst whose
     * corresponding pixel in src has matchClr to replaceClr.
     */
    public static void copyMatchingPixels(BufferedImage src, BufferedImage dst, int matchClr, int replaceClr) {
        // A null destination makes the method do nothing. src is read without a check, so a null
        // src throws a NullPointerException.
        if (dst == null) {
            return;
        }

        // The common grid takes the larger width and the larger height of the two images. For
        // example, a 100×40 src and a 50×80 dst give a 100×80 grid.
        final int width = (src.getWidth() > dst.getWidth()) ? src.getWidth() : dst.getWidth();
        final int height = (src.getHeight() > dst.getHeight()) ? src.getHeight() : dst.getHeight();
        // Each factor is at most 1.0 and maps a grid coordinate into that image. For a 100-wide
        // src and a 50-wide dst, srcXFactor is 1.0 and dstXFactor is 0.5.
        final double srcXFactor = src.getWidth() / (double) width;
        final double srcYFactor = src.getHeight() / (double) height;
        final double dstXFactor = dst.getWidth() / (double) width;
        final double dstYFactor = dst.getHeight() / (double) height;

        // dstX and dstY index the common grid, not dst itself.
        for (int dstX = 0; dstX < width; ++dstX) {
            for (int dstY = 0; dstY < height; ++dstY) {
                // Rounding can land one past the last pixel. With a 10-wide src on a 100-wide
                // grid, 99 × 0.1 = 9.9 rounds to 10.
                int srcX = (int) Math.round(dstX * srcXFactor);
                int srcY = (int) Math.round(dstY * srcYFactor);

                // This check skips those edge cells, where getRGB would otherwise throw.
                if (srcX < src.getWidth() && srcY < src.getHeight()) {
                    int clr = src.getRGB(srcX, srcY);

                    // getRGB returns a packed ARGB int with alpha included, so matchClr must carry
                    // the same alpha byte to match; a TYPE_INT_RGB image reports alpha as fully
                    // opaque.
                    if (clr == matchClr) {
                        // srcX and srcY are reused here to hold the dst coordinates.
                        srcX = (int) Math.round(dstX * dstXFactor);
                        srcY = (int) Math.round(dstY * dstYFactor);

                        // The same overflow applies to dst: grid x 99 times 0.5 rounds 49.5 to 50,
                        // which lies outside a 50-wide dst and is skipped.
                        if (srcX < dst.getWidth() && srcY < dst.getHeight()) {
                            // When dst is smaller than the grid, several grid cells map to one dst
                            // pixel, and a match in any of their source pixels sets it.
                            dst.setRGB(srcX, srcY, replaceClr);
                        }
                    }
                }
            }
        }
    }
}
