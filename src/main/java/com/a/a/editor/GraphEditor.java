/*
 * Builds and runs the main window of a grid-image editor. The constructor calls initComponents to
 * create every widget, the ImageEditorPanel canvas and the rulers. It then builds the tool option
 * cards, key shortcuts and print settings, and finally fills the screen with the frame. Each
 * listener class is constructed with this frame, and many fields and methods are package-private.
 * graphTitle drives the file methods: any case of the text null means nothing is open, "New Graph"
 * means an unsaved canvas, and other values are the path last opened or saved. newGraph and
 * openGraph call saveIfNeeded before replacing the canvas, and newGraph, openGraph, zoomIn,
 * zoomOut and editGraphOptions each copy graphView.zoom into zoom and set both ruler spacings to
 * it.
 */
package com.a.a.editor;

import com.a.a.board.ViewContainer;
import com.a.a.swingui.BoardFrame;
import com.a.a.swingui.ColorPickerDialog;
import com.a.a.swingui.ExportDialog;
import com.a.a.swingui.FileChooserDialog;
import com.a.a.swingui.FileChooserDialog2;
import com.a.a.swingui.GraphHistoryDialog;
import com.a.a.swingui.GraphView;
import com.a.a.swingui.GridSizeDialog;
import com.a.a.swingui.ImagePrintFrame;
import com.a.a.swingui.ImageToGraphDialog;
import com.a.a.swingui.LibraryChooserDialog;
import com.a.a.swingui.MousePointerDialog;
import com.a.a.swingui.SaveDialog;
import com.a.a.swingui.YesNoDialog;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.io.DataOutputStream;
import java.io.PrintWriter;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;

/**
 * Window closing does nothing by default because initComponents sets DO_NOTHING_ON_CLOSE, so
 * closing depends on the FrameCloseListener it adds. confirmExit is the only place in this class
 * that ends the JVM.
 */
public final class GraphEditor extends JFrame {
    
    private JLabel rightBottomLabel = new JLabel();
    /**
     * Passed to the ImageEditorPanel constructor, stored again as graphView.guideInfoLabel by the
     * constructor, and shown second in the status row.
     */
    private JLabel topLeftLabel = new JLabel();
    private JLabel duplicateLabel = new JLabel();
    JLabel codeLineCountLabel = new JLabel("0");
    private JPanel mainPanel = new JPanel();//label and scrollbar
    private JPanel graphPanel = new JPanel();//graphview and rulers
    private JPanel swatchPanel = new JPanel();
    JPanel topPanel = new JPanel();
    private JPanel centerPanel = new JPanel();//panel behind graphview
    private JPanel gridPanel = new JPanel();
    private JPanel toolButtonPanel = new JPanel();
    JPanel cardPanel = new JPanel();
    JPanel statusPanel = new JPanel();
    private BorderLayout centerLayout = new BorderLayout();
    private BorderLayout frameLayout = new BorderLayout();
    private GridLayout gridLayout = new GridLayout(2, 0);
    private FlowLayout toolBarLayout = new FlowLayout();
    private FlowLayout toolButtonLayout = new FlowLayout();
    CardLayout cardLayout = new CardLayout();
    private FlowLayout statusLayout = new FlowLayout();
    private BorderLayout mainLayout = new BorderLayout();
    /**
     * Starts as ".BMP" and is replaced by the save chooser's extension the first time a "New
     * Graph" is saved.
     */
    String imageExtension = new String(".BMP");
    String holderName;
    /**
     * Shared state for the file methods. Any case of "null" makes saveGraph write nothing, "New
     * Graph" makes it ask for a path, and any other value is the path it writes to. newGraph,
     * openGraph and a successful saveGraph also copy it into the window title.
     */
    String graphTitle = new String("null");
    /**
     * These five print settings match the lines of printopt.txt in order. Each falls back to
     * "none", and printImageOption to "false", when the file can't be read or a line is missing.
     */
    String headerOption = new String();
    String headerText = new String();
    String footerText = new String();
    String pageNumOption = new String();
    String printImageOption = new String();
    String codeFilePath = new String("new");
    private String pendingName = null;
    /**
     * Copy of graphView.zoom, refreshed after each zoom change made in this class. Both rulers get
     * the same value as their spacing.
     */
    int zoom;
    /**
     * Tool code in the numbering setToolIcons uses. initComponents sets it to 9, the mouse tool.
     */
    int toolMode;
    int zoomLevel = 0;
    int selectionStart;
    int selectionEnd;
    /**
     * 0 makes saveGraph write BMP, and any other value makes it write JPEG after a yes/no prompt.
     * openGraph sets it from the open chooser's file type, so a reopened graph is saved with the
     * type that chooser reported.
     */
    byte saveFormat = 0;
    /**
     * offsetX and offsetY are both set back to 0 when grid options are accepted in
     * editGraphOptions.
     */
    private double offsetX = 0;
    private double offsetY = 0;
    JToolBar toolBar = new JToolBar();
    JScrollBar horizontalScrollBar = new JScrollBar();
    JScrollBar verticalScrollBar = new JScrollBar();
    private JButton removeCellButton = new JButton();
    private JButton insertCellButton = new JButton();
    JButton tcpButton = new JButton();
    JButton xorSelectButton = new JButton();
    private JButton rotateButton = new JButton();
    private JButton editSelectionButton = new JButton();
    private JButton moveButton = new JButton();
    private JButton mirrorButton = new JButton();
    private JButton duplicateButton = new JButton();
    private JButton textStampButton = new JButton();
    private JButton scaleHButton = new JButton();
    private JButton scaleVButton = new JButton();
    private ButtonGroup toolButtonGroup = new ButtonGroup();
    JButton colorButton = new JButton();
    private JButton pickColorButton = new JButton();
    private JToggleButton penToggle = new JToggleButton();
    private JToggleButton lineToggle = new JToggleButton();
    private JToggleButton bezierToggle = new JToggleButton();
    private JToggleButton rectToggle = new JToggleButton();
    private JToggleButton circleToggle = new JToggleButton();
    private JToggleButton selectToggle = new JToggleButton();
    private JToggleButton mouseToggle = new JToggleButton();
    private JToggleButton replaceColorToggle = new JToggleButton();
    private JToggleButton fillRectToggle = new JToggleButton();
    private JToggleButton fillToggle = new JToggleButton();
    JComboBox dupModeCombo = new JComboBox();
    private JMenuBar menuBar = new JMenuBar();
    private JMenu fileMenu = new JMenu("File");
    private JMenu editMenu = new JMenu("Edit");
    private JMenu codingMenu = new JMenu("Coding");
    private JMenu settingsMenu = new JMenu("Settings");
    private JMenu helpMenu = new JMenu("Help");
    private JMenu openMenu = new JMenu("Open");
    private JMenu mirrorMenu = new JMenu("Mirror");
    private JMenu printMenu = new JMenu("Print");
    private JMenu rotateMenu = new JMenu();
    private JMenu viewMenu = new JMenu();
    private JMenu editSelectionMenu = new JMenu();
    private JMenu arrangeMenu = new JMenu();
    private JMenu moveMenu = new JMenu();
    private JMenu printSelectionMenu = new JMenu();
    private JMenuItem codeToGraphItem = new JMenuItem("Code to Graph");
    private JMenuItem closeItem = new JMenuItem();
    private JMenuItem saveAsItem = new JMenuItem();
    private JMenuItem newItem = new JMenuItem("New");
    private JMenuItem saveItem = new JMenuItem("Save");
    private JMenuItem exitItem = new JMenuItem("Exit", 120);
    private JMenuItem aboutItem = new JMenuItem("About");
    private JMenuItem openGraphItem = new JMenuItem();
    private JMenuItem printGraphItem = new JMenuItem();
    private JMenuItem printDesignItem = new JMenuItem();
    private JMenuItem graphItem = new JMenuItem();
    private JMenuItem designItem = new JMenuItem();
    private JMenuItem selectAreaItem = new JMenuItem();
    private JMenuItem verticalItem = new JMenuItem();
    private JMenuItem horizontalItem = new JMenuItem();
    private JMenuItem rotate90Item = new JMenuItem();
    private JMenuItem rotate180Item = new JMenuItem();
    private JMenuItem rotate270Item = new JMenuItem();
    private JMenuItem openImageItem = new JMenuItem();
    private JMenuItem resizeItem = new JMenuItem();
    private JMenuItem loadMotifItem = new JMenuItem();
    private JMenuItem addMotifItem = new JMenuItem();
    private JMenuItem optionItem = new JMenuItem();
    private JMenuItem symmetricItem = new JMenuItem();
    private JMenuItem createCodeItem = new JMenuItem();
    private JMenuItem printOptionItem = new JMenuItem();
    private JMenuItem rotateDialogItem = new JMenuItem();
    private JMenuItem zoomInItem = new JMenuItem();
    private JMenuItem zoomOutItem = new JMenuItem();
    private JMenuItem cutItem = new JMenuItem();
    private JMenuItem copyItem = new JMenuItem();
    private JMenuItem pasteItem = new JMenuItem();
    private JMenuItem undoItem = new JMenuItem();
    private JMenuItem viewGraphItem = new JMenuItem();
    private JMenuItem viewDesignItem = new JMenuItem();
    private JMenuItem redoItem = new JMenuItem();
    private JMenuItem viewCodeItem = new JMenuItem();
    private JMenuItem mousePointerItem = new JMenuItem();
    private JMenuItem microViewItem = new JMenuItem();
    private JMenuItem addWeaveItem = new JMenuItem();
    private JMenuItem shiftUpItem = new JMenuItem();
    private JMenuItem shiftDownItem = new JMenuItem();
    private JMenuItem shiftLeftItem = new JMenuItem();
    private JMenuItem shiftRightItem = new JMenuItem();
    private JMenuItem deleteItem = new JMenuItem();
    private JMenuItem copyFromFileItem = new JMenuItem();
    private JMenuItem moveLeftItem = new JMenuItem();
    private JMenuItem moveRightItem = new JMenuItem();
    private JMenuItem moveUpItem = new JMenuItem();
    private JMenuItem moveDownItem = new JMenuItem();
    private JMenuItem moveUpLeftItem = new JMenuItem();
    private JMenuItem moveUpRightItem = new JMenuItem();
    private JMenuItem moveDownLeftItem = new JMenuItem();
    private JMenuItem moveDownRightItem = new JMenuItem();
    private JMenuItem editSelLeftItem = new JMenuItem();
    private JMenuItem editSelRightItem = new JMenuItem();
    private JMenuItem editSelUpItem = new JMenuItem();
    private JMenuItem editSelDownItem = new JMenuItem();
    private JMenuItem mosaicItem = new JMenuItem();
    private JMenuItem quickColorItem = new JCheckBoxMenuItem();
    JCheckBoxMenuItem statusBarItem = new JCheckBoxMenuItem();
    JCheckBoxMenuItem toolBarItem = new JCheckBoxMenuItem();
    JCheckBoxMenuItem fileMenuItem = new JCheckBoxMenuItem();
    JCheckBoxMenuItem toolBoxItem = new JCheckBoxMenuItem();
    JCheckBoxMenuItem rulerItem = new JCheckBoxMenuItem();
    PrintWriter printWriter = null;
    /**
     * Created in initComponents, so it is null before that call. The four option cards built in
     * the constructor take it, as do editSelectionPad, mirrorButtonsPanel and moveButtonsPanel in
     * initComponents, so all of them must be built after it.
     */
    ImageEditorPanel graphView;
    /**
     * Passed to graphView.createCanvas and setImage. saveGraph, saveMotif, printGraph and
     * printDesign read the image from it. Field initializers run top to bottom, so it must stay
     * above microViewDialog, which would otherwise receive null.
     */
    ImagePanel graphModel = new ImagePanel();
    MicroViewDialog microViewDialog = new MicroViewDialog(this, graphModel);
    /**
     * The four option cards are built in the constructor once graphView exists. They go into
     * cardPanel under the names rectfill, lineopt, circleopt and ptfill.
     */
    private FillPatternPanel rectFillPanel;
    private LineButtonPanel lineOptionPanel;
    private ButtonPanel circleOptionPanel;
    private PatternPanel pointFillPanel;
    /**
     * horizontalRuler is built with (byte) 1 and placed on the west edge of graphPanel.
     * verticalRuler is built with (byte) 0 and a reference to horizontalRuler, and placed across
     * the top.
     */
    GridPanel horizontalRuler;
    GridPanel verticalRuler;
    RotationPanel rotationPanel;
    EditSelectionPad editSelectionPad;
    MoveButtonsPanel moveButtonsPanel;
    MirrorButtonsPanel mirrorButtonsPanel;
    /**
     * Sits at the end of the status row. printDesign reads threads and boards per inch from it,
     * and the ViewScaleListener added in initComponents receives both it and this frame.
     */
    ViewContainer zoomControl = new ViewContainer();
    PrinterJob printerJob = null;
    PageFormat pageFormat;
    /**
     * Built from colorButton, which is declared earlier and so is already set when this
     * initializer runs.
     */
    ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this, colorButton);
    MainToolBar toolbarPanel;
    private EditToolBar editToolBar = new EditToolBar();
    private FlowLayout topLayout = new FlowLayout();//top panel creation

    /**
     * The order inside is required. toolbarPanel comes first, then initComponents (which creates
     * graphView), then everything that takes graphView, and setVisible comes last. Any exception
     * is printed and swallowed; if it happens before setVisible, the frame is never shown.
     */
    public GraphEditor(java.lang.String s) {
        
        holderName = s;
        
        try {
            // initComponents adds toolbarPanel to topPanel, so it has to exist before that call.
            toolbarPanel = new MainToolBar();//creates main toolbar
            initComponents();
            // The defaults are set before the file is read, so they stay in place when
            // printopt.txt is missing and the reader throws on open.
            this.headerOption = "none";
            this.headerText = "none";
            this.footerText = "none";
            this.pageNumOption = "none";
            this.printImageOption = "false";

            // print options are stored one per line
            try (java.io.BufferedReader optionbufferedreader = new java.io.BufferedReader(new
                java.io.FileReader("printopt.txt"))) {
                // The five lines are read in this fixed order. readLine gives null past the end of
                // a short file, and the checks below put the default back. An exception part way
                // through leaves the earlier fields as read and the later ones at their defaults.
                this.headerOption = optionbufferedreader.readLine();
                this.headerText = optionbufferedreader.readLine();
                this.footerText = optionbufferedreader.readLine();
                this.pageNumOption = optionbufferedreader.readLine();
                this.printImageOption = optionbufferedreader.readLine();
                if(this.headerOption == null)
                    this.headerOption = "none";
                if(this.headerText == null)
                    this.headerText = "none";
                if(this.footerText == null)
                    this.footerText = "none";
                if(this.pageNumOption == null)
                    this.pageNumOption = "none";
                if(this.printImageOption == null)
                    this.printImageOption = "false";
            }
            catch(Exception exception) {
            }
            // Each of these panels takes graphView, which initComponents created above. Running
            // them before initComponents would pass null.
            this.rectFillPanel= new FillPatternPanel(this.graphView);
            this.lineOptionPanel = new LineButtonPanel(this.graphView);
            this.circleOptionPanel = new ButtonPanel(this.graphView);
            this.pointFillPanel = new PatternPanel(this.graphView);

            // One GraphCommands instance serves the nine main toolbar buttons and closeItem.
            // closeItem is given the action command "close" before it joins them.
            GraphCommands imageActions = new GraphCommands(this);
            toolbarPanel.newButton.addActionListener(imageActions);
            toolbarPanel.closeButton.addActionListener(imageActions);
            toolbarPanel.sampleButton.addActionListener(imageActions);
            toolbarPanel.openImageButton.addActionListener(imageActions);
            toolbarPanel.importButton.addActionListener(imageActions);
            toolbarPanel.openButton.addActionListener(imageActions);
            toolbarPanel.printButton.addActionListener(imageActions);
            toolbarPanel.saveButton.addActionListener(imageActions);
            toolbarPanel.printDesignButton.addActionListener(imageActions);
            closeItem.setActionCommand("close");
            closeItem.addActionListener(imageActions);

            // topLeftLabel was already passed to the ImageEditorPanel constructor. Here it is also
            // stored in the view's guideInfoLabel field.
            this.graphView.guideInfoLabel = this.topLeftLabel;
            
            // Each card is registered under a name, and CardLayout.show with that name brings the
            // card to the front. cardPanel was given cardLayout in initComponents, before these
            // adds.
            cardPanel.add("rectfill", rectFillPanel);
            cardLayout.addLayoutComponent(rectFillPanel, "rectfill");
            cardPanel.add("lineopt", lineOptionPanel);
            cardLayout.addLayoutComponent(lineOptionPanel, "lineopt");
            cardPanel.add("circleopt", circleOptionPanel);
            cardLayout.addLayoutComponent(circleOptionPanel, "circleopt");
            cardPanel.add("ptfill", pointFillPanel);
            cardLayout.addLayoutComponent(pointFillPanel, "ptfill");

            // The view receives the swatch panel and the colour button built with this frame.
            graphView.colorPanel = swatchPanel;
            graphView.colorButton = colorButton;

            // Key codes are java.awt.event.KeyEvent virtual key values. Several items share a key
            // and differ only by modifier: VK_Z with Ctrl for undo and Ctrl+Shift for redo, VK_C with
            // Ctrl for copy and Ctrl+Shift for copy from file, and VK_D with Ctrl for delete and
            // Shift for the design view. Each key and modifier pair must stay unique, or two items
            // compete for one shortcut.
            openGraphItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, KeyEvent.CTRL_MASK));
            zoomInItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_J, KeyEvent.CTRL_MASK));
            zoomOutItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_K, KeyEvent.CTRL_MASK));
            cutItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, KeyEvent.CTRL_MASK));
            copyItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.CTRL_MASK));
            pasteItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, KeyEvent.CTRL_MASK));
            undoItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, KeyEvent.CTRL_MASK));
            redoItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, KeyEvent.SHIFT_MASK | KeyEvent.CTRL_MASK));
            viewGraphItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G, KeyEvent.SHIFT_MASK));
            viewDesignItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, KeyEvent.SHIFT_MASK));
            // VK_LEFT, VK_UP, VK_RIGHT and VK_DOWN are the arrow keys. Ctrl with an arrow picks
            // a shift item, Shift with an arrow picks a move item, and Ctrl+Shift picks a diagonal
            // move item.
            shiftUpItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_UP, KeyEvent.CTRL_MASK));
            shiftDownItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, KeyEvent.CTRL_MASK));
            shiftLeftItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, KeyEvent.CTRL_MASK));
            shiftRightItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, KeyEvent.CTRL_MASK));
            deleteItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, KeyEvent.CTRL_MASK));
            copyFromFileItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.SHIFT_MASK | KeyEvent.CTRL_MASK));
            moveUpItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_UP, KeyEvent.SHIFT_MASK));
            moveDownItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, KeyEvent.SHIFT_MASK));
            moveLeftItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, KeyEvent.SHIFT_MASK));
            moveRightItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, KeyEvent.SHIFT_MASK));
            moveUpLeftItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_UP, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK));
            moveDownLeftItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK));
            moveUpRightItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK));
            moveDownRightItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK));

            // Hidden at start. applyDupModeChoice hides it again after each choice.
            dupModeCombo.setVisible(false);
            // Item order is the duplicate mode number. applyDupModeChoice passes index 0 to 3
            // straight to setDupMode, so adding, removing or reordering entries changes which mode
            // is set.
            dupModeCombo.addItem("None");
            dupModeCombo.addItem("Vertical");
            dupModeCombo.addItem("Horizontal");
            dupModeCombo.addItem("All");
            // These icons load the same way as those in initComponents, from /img on the class
            // path.
            duplicateButton.setIcon(new ImageIcon(getClass().getResource("/img/dup.jpg")));
            rotateButton.setIcon(new ImageIcon(getClass().getResource("/img/rotate.jpg")));
            editSelectionButton.setIcon(new ImageIcon(getClass().getResource("/img/editsel.jpg")));
            moveButton.setIcon(new ImageIcon(getClass().getResource("/img/move.jpg")));
            mirrorButton.setIcon(new ImageIcon(getClass().getResource("/img/mirror.jpg")));
            textStampButton.setIcon(new ImageIcon(getClass().getResource("/img/text.jpg")));
            // initComponents set this label to "Dup:Horiz(50,50)". This later assignment replaces
            // it, so "Dup:None" is what shows at start.
            duplicateLabel.setText("Dup:None");
            duplicateLabel.setBorder(BorderFactory.createLoweredBevelBorder());
            topLeftLabel.setBorder(BorderFactory.createLoweredBevelBorder());
            rightBottomLabel.setBorder(BorderFactory.createLoweredBevelBorder());
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            // The combo now has two action listeners: ReloadAction, added in initComponents, and
            // this ResetActionListener.
            dupModeCombo.addActionListener(new ResetActionListener(this));
            // The frame covers the whole screen from the top-left corner. setVisible comes last,
            // so the frame first appears fully built.
            setSize(Toolkit.getDefaultToolkit().getScreenSize());
            setLocation(0, 0);
            GraphEditor.this.setVisible(true);
        } catch (Exception ex) {
            // Start-up errors end here after printing. Fields set before the failure keep their
            // values.
            ex.printStackTrace();
        }

    }

    /**
     * Creates, sizes, places and wires every widget. It creates graphView, the rulers and the four
     * top-panel pads, so code that uses them must run after this call. Listeners are attached once
     * all components are placed, and the four icon helpers run last.
     */
    private void initComponents() {
        // The edit toolbar gets an EditorCommands listener built with this frame.
        this.editToolBar.attachListener(new EditorCommands(this));
        moveMenu.setText("Move");
        deleteItem.setText("Delete");
        copyFromFileItem.setText("Copy From File");
        arrangeMenu.setText("Arrange");
        // The window icon comes from /img/logogm.jpg through the class loader, like every other
        // icon here.
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/img/logogm.jpg")));
        mainPanel.setLayout(mainLayout);
        graphPanel.setLayout(new BorderLayout());
        this.getContentPane().setLayout(frameLayout);
        setTitle("Graph Master");
        toolButtonPanel.setPreferredSize(new Dimension(40, 62));
        toolButtonPanel.setMinimumSize(new java.awt.Dimension(40, 80));
        statusPanel.setLayout(statusLayout);
        mirrorButton.setToolTipText("Mirror");
        insertCellButton.setToolTipText("Insert Row or Column");
        removeCellButton.setToolTipText("Remove Row or Column");
        mirrorButton.setPreferredSize(new java.awt.Dimension(20, 20));
        this.setBackground(SystemColor.control);
        // Each icon path is resolved with getResource against the class path root. A missing file
        // gives a null URL, and new ImageIcon with a null URL throws NullPointerException. That
        // ends start-up in the constructor's catch before the frame is shown.
        penToggle.setIcon(new ImageIcon(((this.getClass()).getResource("/img/pen.jpg"))));
        rectToggle.setIcon(new ImageIcon(((this.getClass()).getResource("/img/rect.jpg"))));
        circleToggle.setIcon(new ImageIcon(((this.getClass()).getResource("/img/circle.jpg"))));
        lineToggle.setIcon(new ImageIcon(((this.getClass()).getResource("/img/line.jpg"))));
        selectToggle.setIcon(new ImageIcon(((this.getClass()).getResource("/img/select.jpg"))));
        tcpButton.setIcon(new ImageIcon(((this.getClass()).getResource("/img/poptcp.jpg"))));
        bezierToggle.setIcon(new ImageIcon(((this.getClass()).getResource("/img/bez.jpg"))));
        xorSelectButton.setIcon(new ImageIcon(((this.getClass()).getResource("/img/poptxorsel.jpg"))));
        fillRectToggle.setIcon(new ImageIcon(((this.getClass()).getResource("/img/fillrect.jpg"))));
        fillToggle.setIcon(new ImageIcon(((this.getClass()).getResource("/img/fill.jpg"))));
        mouseToggle.setIcon(new ImageIcon(((this.getClass()).getResource("/img/mouse.jpg"))));
        pickColorButton.setIcon(new ImageIcon(((this.getClass()).getResource("/img/pick_color.jpg"))));
        replaceColorToggle.setIcon(new ImageIcon(((this.getClass()).getResource("/img/replcolor.jpg"))));
        insertCellButton.setIcon(new ImageIcon(((this.getClass()).getResource("/img/insertcell.jpg"))));
        removeCellButton.setIcon(new ImageIcon(((this.getClass()).getResource("/img/removecell.jpg"))));
        // Each move item carries its direction as an action command from "0" to "7", in the order
        // left, right, up, down, up-left, up-right, down-left, down-right. The ActionEvent each
        // item sends reports this string.
        moveLeftItem.setActionCommand("0");
        moveRightItem.setActionCommand("1");
        moveUpItem.setActionCommand("2");
        moveDownItem.setActionCommand("3");
        moveUpLeftItem.setActionCommand("4");
        moveUpRightItem.setActionCommand("5");
        moveDownLeftItem.setActionCommand("6");
        moveDownRightItem.setActionCommand("7");
        gridPanel.setLayout(gridLayout);
        // A new JScrollBar is vertical by default, so only the horizontal one needs its
        // orientation set.
        horizontalScrollBar.setOrientation(JScrollBar.HORIZONTAL);
        this.toolBar.setLayout(toolBarLayout);
        toolBar.setPreferredSize(new java.awt.Dimension(50, 365));
        toolBar.setBorder(BorderFactory.createRaisedBevelBorder());
        penToggle.setPreferredSize(new java.awt.Dimension(35, 20));
        penToggle.setMaximumSize(new java.awt.Dimension(35, 25));
        penToggle.setMinimumSize(new java.awt.Dimension(40, 25));
        lineToggle.setPreferredSize(new java.awt.Dimension(35, 20));
        bezierToggle.setPreferredSize(new java.awt.Dimension(35, 20));
        lineToggle.setMaximumSize(new java.awt.Dimension(35, 25));
        lineToggle.setMinimumSize(new java.awt.Dimension(40, 25));
        rectToggle.setPreferredSize(new java.awt.Dimension(35, 20));
        rectToggle.setMaximumSize(new java.awt.Dimension(35, 25));
        rectToggle.setMinimumSize(new java.awt.Dimension(40, 25));
        circleToggle.setPreferredSize(new java.awt.Dimension(35, 20));
        circleToggle.setMaximumSize(new java.awt.Dimension(35, 25));
        circleToggle.setMinimumSize(new java.awt.Dimension(40, 25));
        selectToggle.setPreferredSize(new java.awt.Dimension(35, 20));
        selectToggle.setMaximumSize(new java.awt.Dimension(35, 25));
        selectToggle.setMinimumSize(new java.awt.Dimension(40, 25));
        insertCellButton.setPreferredSize(new java.awt.Dimension(20, 20));
        removeCellButton.setPreferredSize(new java.awt.Dimension(20, 20));
        mouseToggle.setPreferredSize(new java.awt.Dimension(35, 20));
        replaceColorToggle.setPreferredSize(new java.awt.Dimension(35, 17));
        colorButton.setPreferredSize(new java.awt.Dimension(35, 15));
        pickColorButton.setPreferredSize(new java.awt.Dimension(35, 20));
        // setOpaque(true) makes the button paint its background, so the current colour shows as
        // black until it changes.
        colorButton.setOpaque(true);
        colorButton.setBackground(java.awt.Color.black);
        colorButton.setBorder(BorderFactory.createLoweredBevelBorder());
        mouseToggle.setMaximumSize(new java.awt.Dimension(35, 25));
        replaceColorToggle.setMaximumSize(new java.awt.Dimension(35, 25));
        toolBarLayout.setVgap(0);
        tcpButton.setPreferredSize(new Dimension(38, 30));
        tcpButton.setMaximumSize(new Dimension(35, 35));
        xorSelectButton.setPreferredSize(new Dimension(38, 30));
        xorSelectButton.setMaximumSize(new Dimension(35, 35));
        toolButtonLayout.setHgap(0);
        toolButtonLayout.setAlignment(FlowLayout.LEFT);
        statusLayout.setVgap(0);
        rotateButton.setToolTipText("Rotate");
        editSelectionButton.setToolTipText("Edit Selection");
        moveButton.setToolTipText("Move");
        rotateButton.setPreferredSize(new java.awt.Dimension(20, 20));
        editSelectionButton.setPreferredSize(new java.awt.Dimension(20, 20));
        moveButton.setPreferredSize(new java.awt.Dimension(20, 20));
        statusLayout.setAlignment(FlowLayout.LEFT);
        statusBarItem.setSelected(true);
        toolBarItem.setSelected(true);
        fileMenuItem.setSelected(true);
        toolBoxItem.setSelected(true);
        rulerItem.setSelected(true);
        topLayout.setVgap(1);
        // A ButtonGroup lets one member be selected at a time. fillRectToggle and fillToggle are
        // not added, so selecting them leaves the group's selection as it was.
        toolButtonGroup.add(replaceColorToggle);
        toolButtonGroup.add(mouseToggle);
        toolButtonGroup.add(pickColorButton);
        toolButtonGroup.add(penToggle);
        toolButtonGroup.add(lineToggle);
        toolButtonGroup.add(bezierToggle);
        toolButtonGroup.add(circleToggle);
        toolButtonGroup.add(rectToggle);
        toolButtonGroup.add(selectToggle);
        swatchPanel.setPreferredSize(new Dimension(45, 30));
        swatchPanel.setBackground(java.awt.Color.white);
        swatchPanel.setBorder(BorderFactory.createLoweredBevelBorder());
        // replaceColorToggle sits inside swatchPanel rather than directly on the toolbar.
        swatchPanel.add(replaceColorToggle, null);
        // The toolbar's FlowLayout places components in add order, so this order is the on-screen
        // order of the tools.
        toolBar.add(colorButton);
        toolBar.add(swatchPanel);
        toolBar.add(mouseToggle);
        toolBar.add(pickColorButton);
        toolBar.add(penToggle);
        toolBar.add(lineToggle);
        toolBar.add(bezierToggle);
        toolBar.add(rectToggle);
        toolBar.add(circleToggle);
        toolBar.add(fillRectToggle, null);
        toolBar.add(selectToggle);
        toolBar.add(fillToggle, null);
        toolBar.add(toolButtonPanel, null);
        // toolButtonPanel holds tcpButton and xorSelectButton side by side with no horizontal gap.
        toolButtonPanel.add(tcpButton, null);
        toolButtonPanel.add(xorSelectButton, null);
        // The option cards appear on the toolbar below the tool buttons, followed by the two scale
        // buttons.
        toolBar.add(cardPanel, null);
        toolBar.add(scaleHButton, null);
        toolBar.add(scaleVButton, null);
        centerPanel.setLayout(centerLayout);
        menuBar.add(fileMenu);
        menuBar.add(editMenu);
        menuBar.add(moveMenu);
        menuBar.add(arrangeMenu);
        helpMenu.add(aboutItem);
        menuBar.add(codingMenu);
        menuBar.add(settingsMenu);
        menuBar.add(viewMenu);
        menuBar.add(helpMenu);
        // Closing the window does nothing by itself. The FrameCloseListener added below receives
        // the window events.
        this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        // Each move item gets its own ValueButtonListener built with this frame. The item's action
        // command "0" to "7" is what tells their events apart.
        moveLeftItem.addActionListener(new ValueButtonListener(this));
        moveRightItem.addActionListener(new ValueButtonListener(this));
        moveUpItem.addActionListener(new ValueButtonListener(this));
        moveDownItem.addActionListener(new ValueButtonListener(this));
        moveUpLeftItem.addActionListener(new ValueButtonListener(this));
        moveUpRightItem.addActionListener(new ValueButtonListener(this));
        moveDownLeftItem.addActionListener(new ValueButtonListener(this));
        moveDownRightItem.addActionListener(new ValueButtonListener(this));
        // The frame's content pane uses a BorderLayout: topPanel in the north, the toolbar in the
        // west and centerPanel in the centre.
        this.getContentPane().add(topPanel, BorderLayout.NORTH);
        this.getContentPane().add(toolBar, BorderLayout.WEST);
        // The canvas is given the two coordinate labels, both scroll bars and the duplicate label.
        // It must exist before the pads below, which take it.
        graphView = new ImageEditorPanel(topLeftLabel, rightBottomLabel, this.horizontalScrollBar, this.verticalScrollBar, this.duplicateLabel);
        // verticalRuler receives horizontalRuler, so horizontalRuler has to be built first.
        horizontalRuler = new GridPanel((byte) 1);
        verticalRuler = new GridPanel((byte) 0, horizontalRuler);

        // RotationPanel takes the frame itself, while the other three pads take graphView. All
        // four pads are set hidden further down.
        rotationPanel = new RotationPanel(this);
        editSelectionPad = new EditSelectionPad(graphView);
        mirrorButtonsPanel = new MirrorButtonsPanel(graphView);
        moveButtonsPanel = new MoveButtonsPanel(graphView);
        swatchPanel.setMinimumSize(new java.awt.Dimension(47, 20));
        quickColorItem.setText("QuickColor");
        topLayout.setHgap(0);
        topPanel.setLayout(topLayout);
        // topPanel's FlowLayout shows these left to right in add order; the buttons and the combo
        // added later go after the pads.
        topPanel.add(toolbarPanel, null);//top
        topPanel.add(editToolBar, null);//top
        topPanel.add(insertCellButton, null);
        topPanel.add(removeCellButton, null);
        topPanel.add(editSelectionButton, null);
        topPanel.add(rotateButton, null);
        topPanel.add(moveButton, null);
        topPanel.add(rotationPanel, null);
        topPanel.add(editSelectionPad, null);
        topPanel.add(moveButtonsPanel, null);
        topPanel.add(mirrorButtonsPanel, null);
        designItem.setText("Design");
        graphItem.setText("Graph");
        printSelectionMenu.setText("Print Selection");
        // The move pad starts hidden, like the rotation, edit-selection and mirror pads.
        moveButtonsPanel.setVisible(false);
        mosaicItem.setText("Mosaic");
        editSelDownItem.setText("Down");
        editSelUpItem.setText("Up");
        editSelRightItem.setText("Right");
        editSelLeftItem.setText("Left");
        editSelectionMenu.setText("Edit Selection");
        // The menus use a 10-point Serif font, set one menu at a time.
        arrangeMenu.setFont(new Font("Serif", Font.PLAIN, 10));
        moveDownRightItem.setText("Right-Down");
        moveDownLeftItem.setText("Left-Down");
        moveUpRightItem.setText("Right-Up");
        moveUpLeftItem.setText("Left-Up");
        moveDownItem.setText("Down");
        moveUpItem.setText("Up");
        moveRightItem.setText("Right");
        moveLeftItem.setText("Left");
        shiftRightItem.setText("Right");
        shiftRightItem.setFont(new Font("Serif", Font.PLAIN, 10));
        shiftLeftItem.setText("Left");
        shiftLeftItem.setFont(new Font("Serif", Font.PLAIN, 10));
        shiftDownItem.setText("Down");
        shiftDownItem.setFont(new Font("Serif", Font.PLAIN, 10));
        shiftUpItem.setText("Up");
        shiftUpItem.setFont(new Font("Serif", Font.PLAIN, 10));
        moveMenu.setFont(new Font("Serif", Font.PLAIN, 10));
        addWeaveItem.setText("Add To Weave Library");
        microViewItem.setText("Micro View");
        mousePointerItem.setText("Mouse Pointer");
        rulerItem.setText("Ruler");
        scaleVButton.setPreferredSize(new java.awt.Dimension(40, 25));
        scaleVButton.setMaximumSize(new java.awt.Dimension(40, 25));
        scaleVButton.setMinimumSize(new java.awt.Dimension(40, 25));
        scaleVButton.setIcon(new ImageIcon(this.getClass().getResource("/img/scalev.jpg")));
        scaleHButton.setIcon(new ImageIcon(this.getClass().getResource("/img/scaleh.jpg")));
        scaleHButton.setPreferredSize(new java.awt.Dimension(40, 25));
        scaleHButton.setMaximumSize(new java.awt.Dimension(40, 25));
        scaleHButton.setMinimumSize(new java.awt.Dimension(40, 25));
        viewCodeItem.setText("View");
        toolBoxItem.setText("Tool Box");
        fileMenuItem.setText("File Manu Item");
        textStampButton.setMinimumSize(new java.awt.Dimension(20, 20));
        textStampButton.setMaximumSize(new java.awt.Dimension(20, 20));
        textStampButton.setPreferredSize(new java.awt.Dimension(20, 20));
        redoItem.setText("Redo");
        toolBarItem.setText("Tool Bar");
        statusBarItem.setText("Status Bar");
        viewDesignItem.setText("Design");
        viewGraphItem.setText("Graph");
        viewMenu.setText("View");
        viewMenu.setFont(new Font("Serif", Font.PLAIN, 10));
        dupModeCombo.setToolTipText("Duplicate");
        dupModeCombo.setPreferredSize(new java.awt.Dimension(75, 20));
        dupModeCombo.setFont(new Font("Serif", Font.PLAIN, 10));
        duplicateButton.setToolTipText("Duplicate");
        duplicateButton.setPreferredSize(new java.awt.Dimension(20, 20));
        duplicateButton.setMinimumSize(new java.awt.Dimension(20, 20));
        duplicateButton.setMaximumSize(new java.awt.Dimension(20, 20));
        mirrorButton.setMaximumSize(new java.awt.Dimension(20, 20));
        mirrorButton.setMinimumSize(new java.awt.Dimension(20, 20));
        topPanel.add(mirrorButton, null);
        rotationPanel.setVisible(false);
        editSelectionPad.setVisible(false);
        topPanel.add(duplicateButton, null);
        topPanel.add(textStampButton, null);
        topPanel.add(dupModeCombo, null);
        // exitButton is a local rather than a field, so once this method ends it can only be
        // reached as a child of topPanel.
        JButton exitButton = new JButton();
        exitButton.setMinimumSize(new Dimension(20, 20));
        exitButton.setMaximumSize(new Dimension(20, 20));
        exitButton.setPreferredSize(new Dimension(20, 20));
        exitButton.setIcon(new ImageIcon(this.getClass().getResource("/img/exit.jpg")));
        topPanel.add(exitButton, null);
        // graphPanel puts the canvas in the centre, horizontalRuler on its west edge and
        // verticalRuler across its top.
        graphPanel.add(graphView, BorderLayout.CENTER);
        graphPanel.add(horizontalRuler, BorderLayout.WEST);
        graphPanel.add(verticalRuler, BorderLayout.NORTH);
        // centerPanel holds graphPanel in its centre, verticalScrollBar on its east edge, and
        // mainPanel at its bottom. mainPanel stacks the horizontal scroll bar above the status
        // row.
        this.getContentPane().add(centerPanel, BorderLayout.CENTER);
        centerPanel.add(mainPanel, BorderLayout.SOUTH);
        mainPanel.add(horizontalScrollBar, BorderLayout.CENTER);
        mainPanel.add(statusPanel, BorderLayout.SOUTH);
        // The status row shows the duplicate label, the two coordinate labels and the zoom
        // control, in that order.
        statusPanel.add(duplicateLabel, null);
        statusPanel.add(topLeftLabel, null);
        statusPanel.add(rightBottomLabel, null);
        statusPanel.add(zoomControl, null);
        // ViewScaleListener is built with both zoomControl and this frame.
        zoomControl.addScaleListener(new ViewScaleListener(this.zoomControl, this));
        centerPanel.add(verticalScrollBar, BorderLayout.EAST);
        centerPanel.add(graphPanel, BorderLayout.CENTER);
        mirrorButtonsPanel.setVisible(false);

        rotateButton.setMaximumSize(new Dimension(20, 20));
        rotateButton.setMinimumSize(new Dimension(20, 20));
        // This text is replaced by "Dup:None" in the constructor, which runs after this method.
        duplicateLabel.setText("Dup:Horiz(50,50)");
        duplicateLabel.setPreferredSize(new java.awt.Dimension(100, 17));
        duplicateLabel.setForeground(new java.awt.Color(0, 0, 12));
        duplicateLabel.setFont(new java.awt.Font("Serif", Font.PLAIN, 10));
        topLeftLabel.setFont(new java.awt.Font("Serif", Font.PLAIN, 10));
        topLeftLabel.setForeground(new java.awt.Color(0, 0, 16));
        topLeftLabel.setPreferredSize(new java.awt.Dimension(150, 17));
        topLeftLabel.setMaximumSize(new java.awt.Dimension(150, 17));
        topLeftLabel.setMinimumSize(new java.awt.Dimension(150, 17));
        // The two coordinate labels start with placeholder zeros. Each has a fixed 150 by 17 size,
        // so longer text is cut off.
        topLeftLabel.setText("Top: 0000  Left: 0000");
        rightBottomLabel.setText("Right: 0000  Bottom: 0000");
        rightBottomLabel.setPreferredSize(new java.awt.Dimension(150, 17));
        rightBottomLabel.setMinimumSize(new java.awt.Dimension(150, 17));
        rightBottomLabel.setForeground(new java.awt.Color(0, 0, 16));
        rightBottomLabel.setFont(new java.awt.Font("Serif", Font.PLAIN, 10));
        statusLayout.setHgap(0);
        undoItem.setText("Undo");
        pasteItem.setText("Paste");
        copyItem.setText("Copy");
        cutItem.setText("Cut");
        zoomOutItem.setText("Zoom Out");
        zoomInItem.setText("Zoom In");
        // cardPanel gets cardLayout here, before the constructor adds the four cards by name.
        cardPanel.setLayout(cardLayout);
        toolButtonLayout.setVgap(0);
        cardPanel.setPreferredSize(new java.awt.Dimension(50, 120));
        cardPanel.setBackground(java.awt.Color.white);
        toolButtonPanel.setLayout(toolButtonLayout);
        xorSelectButton.setMinimumSize(new java.awt.Dimension(38, 30));
        helpMenu.setFont(new java.awt.Font("Serif", Font.PLAIN, 10));
        fileMenu.setFont(new java.awt.Font("Serif", Font.PLAIN, 10));
        menuBar.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 8));
        // From here the menus show in the frame; the menu items are added to their menus below.
        this.setJMenuBar(menuBar);
        tcpButton.setMinimumSize(new java.awt.Dimension(38, 30));
        toolBarLayout.setHgap(0);
        toolBar.setFont(new java.awt.Font("Dialog", Font.PLAIN, 8));
        rotateDialogItem.setText("Rotate Dialog");
        createCodeItem.setText("Create");
        symmetricItem.setText("Symmetric");
        optionItem.setText("Option");
        settingsMenu.setFont(new java.awt.Font("Serif", Font.PLAIN, 10));
        addMotifItem.setText("Add To Motif Library");
        loadMotifItem.setText("Load Motif");
        resizeItem.setText("Resize");
        closeItem.setText("Close");
        saveAsItem.setText("Save As");
        mouseToggle.setMinimumSize(new java.awt.Dimension(40, 25));
        openImageItem.setText("Open Image");
        rotate270Item.setText("Rotate 270");
        rotate180Item.setText("Rotate 180");
        rotate90Item.setText("Rotate 90");
        rotateMenu.setText("Rotate");
        horizontalItem.setText("Horizontal");
        verticalItem.setText("Vertical");
        selectAreaItem.setText("Select Area");
        editMenu.setText("Edit");
        editMenu.setFont(new java.awt.Font("Serif", Font.PLAIN, 10));
        fillRectToggle.setPreferredSize(new java.awt.Dimension(35, 20));
        fillRectToggle.setMaximumSize(new java.awt.Dimension(35, 25));
        fillRectToggle.setMinimumSize(new java.awt.Dimension(40, 25));
        fillToggle.setMaximumSize(new java.awt.Dimension(35, 20));
        fillToggle.setMinimumSize(new java.awt.Dimension(35, 20));
        codingMenu.setFont(new java.awt.Font("Serif", Font.PLAIN, 10));
        printDesignItem.setText("Print Design");
        printGraphItem.setText("Print Graph");
        openGraphItem.setText("Open Graph");
        exitItem.setText("Exit");

        // The File menu shows its items in add order, with a separator before Exit.
        fileMenu.add(newItem);//new
        fileMenu.add(openMenu);//open
        fileMenu.add(saveItem);//save
        fileMenu.add(saveAsItem);//save as
        fileMenu.add(mosaicItem);//mosaic
        fileMenu.add(addMotifItem);
        fileMenu.add(addWeaveItem);
        fileMenu.add(loadMotifItem);
        fileMenu.add(printMenu);
        fileMenu.add(printSelectionMenu);
        fileMenu.add(closeItem);
        fileMenu.add(codeToGraphItem);
        fileMenu.addSeparator();
        fileMenu.add(exitItem);
        openMenu.add(openGraphItem);
        openMenu.add(openImageItem);
        printMenu.add(printGraphItem);
        printMenu.add(printDesignItem);
        codingMenu.add(createCodeItem);
        codingMenu.add(viewCodeItem);

        // The Edit menu holds the three submenus (edit selection, mirror, rotate) followed by
        // single actions.
        editMenu.add(selectAreaItem);
        editMenu.add(editSelectionMenu);
        editMenu.add(mirrorMenu);
        editMenu.add(rotateMenu);
        editMenu.add(resizeItem);
        editMenu.add(zoomInItem);//zoom in 
        editMenu.add(zoomOutItem);//zoom out
        editMenu.add(cutItem);
        editMenu.add(copyItem);
        editMenu.add(copyFromFileItem);
        editMenu.add(deleteItem);//delete
        editMenu.add(pasteItem);//paste
        editMenu.add(undoItem);//undo
        editMenu.add(redoItem);//redo
        mirrorMenu.add(verticalItem);
        mirrorMenu.add(horizontalItem);
        rotateMenu.add(rotate90Item);
        rotateMenu.add(rotate180Item);
        rotateMenu.add(rotate270Item);
        rotateMenu.add(rotateDialogItem);
        settingsMenu.add(optionItem);
        settingsMenu.add(symmetricItem);
        settingsMenu.add(printOptionItem);
        settingsMenu.add(mousePointerItem);
        viewMenu.add(viewGraphItem);
        viewMenu.add(viewDesignItem);
        viewMenu.add(microViewItem);
        viewMenu.add(toolBoxItem);
        viewMenu.add(statusBarItem);//status bar
        viewMenu.add(toolBarItem);//toolbar
        viewMenu.add(fileMenuItem);
        viewMenu.add(rulerItem);//ruler
        viewMenu.add(quickColorItem);
        // The Move menu lists the Ctrl+arrow shift items, and the Arrange menu lists the eight
        // move items with their Shift and Ctrl+Shift shortcuts.
        moveMenu.add(shiftUpItem);
        moveMenu.add(shiftDownItem);
        moveMenu.add(shiftLeftItem);
        moveMenu.add(shiftRightItem);
        arrangeMenu.add(moveLeftItem);
        arrangeMenu.add(moveRightItem);
        arrangeMenu.add(moveUpItem);
        arrangeMenu.add(moveDownItem);
        arrangeMenu.add(moveUpLeftItem);
        arrangeMenu.add(moveUpRightItem);
        arrangeMenu.add(moveDownLeftItem);
        arrangeMenu.add(moveDownRightItem);
        editSelectionMenu.add(editSelLeftItem);
        editSelectionMenu.add(editSelRightItem);
        editSelectionMenu.add(editSelUpItem);
        editSelectionMenu.add(editSelDownItem);
        printSelectionMenu.add(graphItem);
        printSelectionMenu.add(designItem);
        // the mouse tool (code 9) is selected at start
        mouseToggle.setSelected(true);
        // toolMode is set to the same code as the mouse toggle, and the selected mouse icon is set
        // below. setToolIcons restores mouse.jpg when the tool later changes from 9.
        toolMode = 9;
        // The pen icon is set a second time to the same plain image it got earlier.
        penToggle.setIcon(new ImageIcon(this.getClass().getResource("/img/pen.jpg")));
        mouseToggle.setIcon(new ImageIcon(this.getClass().getResource("/img/mousesel.jpg")));
        printOptionItem.setText("Print Option");
        // Each listener below is built with this frame and is the only handler this class attaches
        // to its component. To change what an item or button does, follow the listener class named
        // on its line.
        newItem.addActionListener(new RefreshListener(this));//new
        codeToGraphItem.addActionListener(new StaticResetAction(this));  //code to graph
        openGraphItem.addActionListener(new SaveAction(this));     //open graph
        saveItem.addActionListener(new OpenAction(this));//save
        saveAsItem.addActionListener(new SaveAsListener(this));      //save as
        mosaicItem.addActionListener(new OpenImageListener(this));       //mosaic 
        exitItem.addActionListener(new ResetWindowListener(this));        //exit
        aboutItem.addActionListener(new SaveDialogListener(this));      //about
        symmetricItem.addActionListener(new SymmetryActionListener(this));
        (this).addWindowListener(new FrameCloseListener(this));
        this.addMouseListener(new CursorHoverListener(this));
        copyFromFileItem.addActionListener(new CopyFromActionListener(this));
        deleteItem.addActionListener(new ClearSelectionListener(this));
        shiftLeftItem.addActionListener(new Tool1Listener(this));
        shiftRightItem.addActionListener(new Tool2Listener(this));
        shiftUpItem.addActionListener(new Tool3Listener(this));
        shiftDownItem.addActionListener(new Tool4Listener(this));
        addWeaveItem.addActionListener(new SaveImageListener(this));
        // A PropertyChangeListener on colorButton is called for every bound property change,
        // including the background set through setBackground.
        colorButton.addPropertyChangeListener(new BackgroundChangeListener(this));
        microViewItem.addActionListener(new ShowPanelListener(this));
        mousePointerItem.addActionListener(new TriggerListener(this));
        rulerItem.addActionListener(new ToggleVisibilityListener(this));
        scaleVButton.addActionListener(new SelectSize22Listener(this));
        scaleHButton.addActionListener(new SelectSize21Listener(this));
        viewCodeItem.addActionListener(new PrintJobListener(this));
        toolBoxItem.addActionListener(new SyncPanelVisibilityListener(this));
        fileMenuItem.addActionListener(new SyncPanelVisibility2Listener(this));
        textStampButton.addActionListener(new TextStampAction(this));
        // The local exitButton gets its only listener here.
        exitButton.addActionListener(new ScrollRefreshAction(this));
        redoItem.addActionListener(new PageResetAction(this));
        toolBarItem.addActionListener(new HeaderToggleAction(this));
        statusBarItem.addActionListener(new FooterToggleAction(this));
        viewDesignItem.addActionListener(new SetModeOnAction(this));
        viewGraphItem.addActionListener(new SetModeOffAction(this));
        dupModeCombo.addActionListener(new ReloadAction(this));
        duplicateButton.addActionListener(new ToggleScalePanelAction(this));
        mirrorButton.addActionListener(new ToggleSelectionPanelAction(this));
        rotateButton.addActionListener(new ToggleDesignPanelAction(this));
        editSelectionButton.addActionListener(new ToggleMotifPanelAction(this));
        moveButton.addActionListener(new ToggleCodePanelAction(this));
        undoItem.addActionListener(new RotateAction(this));
        pasteItem.addActionListener(new MirrorAction(this));
        copyItem.addActionListener(new InvertAction(this));
        cutItem.addActionListener(new FlipAction(this));
        zoomOutItem.addActionListener(new ResetViewAction(this));
        zoomInItem.addActionListener(new ApplyAction(this));
        xorSelectButton.addActionListener(new EnableTcpIconsAction(this));
        tcpButton.addActionListener(new DisableTcpIconsAction(this));
        rotateDialogItem.addActionListener(new ShowPreviewAction(this));
        printOptionItem.addActionListener(new PrintOptionsAction(this));
        createCodeItem.addActionListener(new CreateCodeListener(this));
        optionItem.addActionListener(new ResetListener(this));
        resizeItem.addActionListener(new RefreshListener2(this));
        loadMotifItem.addActionListener(new ClearListener(this));
        openImageItem.addActionListener(new ApplyListener(this));
        addMotifItem.addActionListener(new UndoListener(this));
        penToggle.addActionListener(new SelectTool3Listener(this));
        fillToggle.addActionListener(new SelectTool10Listener(this));
        // fillToggle has both an action listener and a mouse listener, so a click reaches both.
        fillToggle.addMouseListener(new ColorPickListener(this));
        mouseToggle.addActionListener(new SelectTool9Listener(this));
        replaceColorToggle.addActionListener(new SelectTool27Listener(this));
        colorButton.addActionListener(new ExportListener(this));
        pickColorButton.addActionListener(new SelectTool28Listener(this));
        lineToggle.addActionListener(new SelectLineToolListener(this));
        bezierToggle.addActionListener(new SelectLineTool29Listener(this));
        rectToggle.addActionListener(new SelectTool1Listener(this));
        circleToggle.addActionListener(new SelectCircleToolListener(this));
        selectToggle.addActionListener(new SelectTool4Listener(this));
        fillRectToggle.addActionListener(new SelectRectFillListener(this));
        // Each scroll bar has its own adjustment listener. newGraph and openGraph reset the bars'
        // ranges when the canvas changes.
        horizontalScrollBar.addAdjustmentListener(new ScrollListener(this));
        verticalScrollBar.addAdjustmentListener(new ScrollListener2(this));
        insertCellButton.addActionListener(new ResizeListener(this));
        removeCellButton.addActionListener(new ImageSliceAction(this));
        printDesignItem.addActionListener(new RepaintAction(this));
        printGraphItem.addActionListener(new ClearCanvasListener(this));
        designItem.addActionListener(new PreviewDialogListener(this));
        graphItem.addActionListener(new ExportDialogListener(this));
        verticalItem.addActionListener(new FillGridListener(this));
        horizontalItem.addActionListener(new ClearGridListener(this));
        rotate90Item.addActionListener(new SetToolOneListener(this));
        rotate180Item.addActionListener(new SetToolTwoListener(this));
        rotate270Item.addActionListener(new SetToolThreeListener(this));
        selectAreaItem.addActionListener(new SelectionListener(this));
        // Both rulers take presses and drags, each through its own pair of listeners.
        verticalRuler.addMouseListener(new GridPressListener(this));
        verticalRuler.addMouseMotionListener(new GridDragListener(this));
        horizontalRuler.addMouseListener(new RowPressListener(this));
        horizontalRuler.addMouseMotionListener(new RowDragListener(this));
        editSelLeftItem.addActionListener(new UndoListener2(this));
        editSelRightItem.addActionListener(new RedoListener(this));
        editSelUpItem.addActionListener(new ZoomInListener(this));
        editSelDownItem.addActionListener(new ZoomOutListener(this));
        quickColorItem.addActionListener(new ToggleToolsListener(this));
        // The icon helpers run after all listeners are attached. They only set icons on menus and
        // items.
        setFileMenuIcons();
        setEditIcons();
        setNavigationIcons();
        setGraphIcons();
    }

    /**
     * Sets icons on File menu items from /img.
     */
    private void setFileMenuIcons() {
        newItem.setIcon(new ImageIcon(this.getClass().getResource("/img/new.jpg")));
        openMenu.setIcon(new ImageIcon(this.getClass().getResource("/img/open.jpg")));
        openGraphItem.setIcon(new ImageIcon(this.getClass().getResource("/img/opengrp.jpg")));
        openImageItem.setIcon(new ImageIcon(this.getClass().getResource("/img/openimage.jpg")));
        saveItem.setIcon(new ImageIcon(this.getClass().getResource("/img/save.jpg")));
        addMotifItem.setIcon(new ImageIcon(this.getClass().getResource("/img/sample.jpg")));
        loadMotifItem.setIcon(new ImageIcon(this.getClass().getResource("/img/import.jpg")));
        printMenu.setIcon(new ImageIcon(this.getClass().getResource("/img/print.jpg")));
        printGraphItem.setIcon(new ImageIcon(this.getClass().getResource("/img/printgrp.jpg")));
        printDesignItem.setIcon(new ImageIcon(this.getClass().getResource("/img/printimage.jpg")));
        // The second call replaces the icon set on the line above, so printdesign.jpg is the one
        // shown.
        printDesignItem.setIcon(new ImageIcon(this.getClass().getResource("/img/printdesign.jpg")));
        closeItem.setIcon(new ImageIcon(this.getClass().getResource("/img/close1.jpg")));
        exitItem.setIcon(new ImageIcon(this.getClass().getResource("/img/close.jpg")));
        addWeaveItem.setIcon(new ImageIcon(this.getClass().getResource("/img/mkpatt.jpg")));
    }

    /**
     * The four shift items in the Move menu get arrow icons.
     */
    private void setNavigationIcons() {
        shiftLeftItem.setIcon(new ImageIcon(this.getClass().getResource("/img/left.jpg")));
        shiftRightItem.setIcon(new ImageIcon(this.getClass().getResource("/img/right.jpg")));
        shiftUpItem.setIcon(new ImageIcon(this.getClass().getResource("/img/up.jpg")));
        shiftDownItem.setIcon(new ImageIcon(this.getClass().getResource("/img/down.jpg")));
    }

    /**
     * The two Coding menu items get their icons.
     */
    private void setGraphIcons() {
        createCodeItem.setIcon(new ImageIcon(this.getClass().getResource("/img/mkcode.jpg")));
        viewCodeItem.setIcon(new ImageIcon(this.getClass().getResource("/img/viewcode.jpg")));
    }

    /**
     * Sets icons for the Edit, Mirror, Rotate and Arrange items, and for the Edit Selection
     * submenu.
     */
    private void setEditIcons() {
        editSelLeftItem.setIcon(new ImageIcon(this.getClass().getResource("/img/editselleft.jpg")));
        editSelRightItem.setIcon(new ImageIcon(this.getClass().getResource("/img/editselright.jpg")));
        editSelUpItem.setIcon(new ImageIcon(this.getClass().getResource("/img/editselup.jpg")));
        editSelDownItem.setIcon(new ImageIcon(this.getClass().getResource("/img/editseldown.jpg")));
        editSelectionMenu.setIcon(new ImageIcon(this.getClass().getResource("/img/editsel.jpg")));
        mirrorMenu.setIcon(new ImageIcon(this.getClass().getResource("/img/mirror.jpg")));
        rotateMenu.setIcon(new ImageIcon(this.getClass().getResource("/img/rotate.jpg")));
        zoomInItem.setIcon(new ImageIcon(this.getClass().getResource("/img/z2.jpg")));
        zoomOutItem.setIcon(new ImageIcon(this.getClass().getResource("/img/z1.jpg")));
        cutItem.setIcon(new ImageIcon(this.getClass().getResource("/img/cut.jpg")));
        copyItem.setIcon(new ImageIcon(this.getClass().getResource("/img/copy.jpg")));
        pasteItem.setIcon(new ImageIcon(this.getClass().getResource("/img/paste.jpg")));
        resizeItem.setIcon(new ImageIcon(this.getClass().getResource("/img/resize.jpg")));
        selectAreaItem.setIcon(new ImageIcon(this.getClass().getResource("/img/seldlg.jpg")));
        rotateDialogItem.setIcon(new ImageIcon(this.getClass().getResource("/img/rotatedlg.jpg")));
        deleteItem.setIcon(new ImageIcon(this.getClass().getResource("/img/delete.jpg")));
        undoItem.setIcon(new ImageIcon(this.getClass().getResource("/img/undo.jpg")));
        redoItem.setIcon(new ImageIcon(this.getClass().getResource("/img/redo.jpg")));
        copyFromFileItem.setIcon(new ImageIcon(this.getClass().getResource("/img/copy_file.jpg")));
        rotate90Item.setIcon(new ImageIcon(this.getClass().getResource("/img/rt90.jpg")));
        rotate180Item.setIcon(new ImageIcon(this.getClass().getResource("/img/rt180.jpg")));
        rotate270Item.setIcon(new ImageIcon(this.getClass().getResource("/img/rt270.jpg")));
        horizontalItem.setIcon(new ImageIcon(this.getClass().getResource("/img/mhorz.jpg")));
        verticalItem.setIcon(new ImageIcon(this.getClass().getResource("/img/mvert.jpg")));
        moveLeftItem.setIcon(new ImageIcon(this.getClass().getResource("/img/moveleft.jpg")));
        moveRightItem.setIcon(new ImageIcon(this.getClass().getResource("/img/moveright.jpg")));
        moveUpItem.setIcon(new ImageIcon(this.getClass().getResource("/img/moveup.jpg")));
        moveDownItem.setIcon(new ImageIcon(this.getClass().getResource("/img/movedown.jpg")));
        moveUpLeftItem.setIcon(new ImageIcon(this.getClass().getResource("/img/moveupleft.jpg")));
        moveUpRightItem.setIcon(new ImageIcon(this.getClass().getResource("/img/moveupright.jpg")));
        moveDownLeftItem.setIcon(new ImageIcon(this.getClass().getResource("/img/movedownleft.jpg")));
        moveDownRightItem.setIcon(new ImageIcon(this.getClass().getResource("/img/movedownright.jpg")));
    }

    /**
     * Passes the position straight to graphView.setViewPosition, which uses the same coordinates
     * nudgeSelection steps through.
     */
    final void scrollTo(int newX, int newY) {
        graphView.setViewPosition(newX, newY);
    }

    /**
     * Opens a separate BoardFrame that shares no state with this editor. Being static, it needs no
     * GraphEditor instance.
     */
    public static void openCodeToGraph() {

        BoardFrame f = new BoardFrame();
        f.setVisible(true);
    }

    public final void newGraph() {
        // Offers to save the current graph before the canvas is replaced; a save that fails keeps
        // it. The new graph is always 200 by 200 and starts unsaved.
        if (!saveIfNeeded()) {
            return;
        }
        // The canvas is created on graphModel first, then the model gets a fresh 200 by 200 image.
        // zoom is copied afterwards, so it matches whatever the view now holds.
        graphView.createCanvas(200, 200, graphModel);
        graphModel.newImage(200, 200);
        zoom = graphView.zoom;
        // Both scroll bars run from 0 to the view's image size and go back to 0. For example, a
        // view with an imageHeight of 200 gives the vertical bar the range 0 to 200.
        verticalScrollBar.setMinimum(0);
        verticalScrollBar.setMaximum(graphView.imageHeight);
        verticalScrollBar.setValue(0);
        horizontalScrollBar.setMinimum(0);
        horizontalScrollBar.setMaximum(graphView.imageWidth);
        horizontalScrollBar.setValue(0);
        // The title "New Graph" is the marker that makes saveGraph ask for a path the first time
        // this graph is saved.
        graphTitle = "New Graph";
        setTitle(graphTitle);
        // Rulers mark grid lines at the current zoom, so their spacing is reset wherever the zoom
        // can change: here, on open, and in zoomIn and zoomOut.
        horizontalRuler.setSpacing(zoom);
        verticalRuler.setSpacing(zoom);
    }

    /**
     * Gives false only when a file was to be written and could not be.
     */
    final boolean saveGraph() {
        // Compares case-insensitively, so "null", "Null" and "NULL" all mean that no graph is
        // open. Nothing is written, and the result is true.
        if (graphTitle.toUpperCase().equals("NULL")) {
            return true;
        }
        String newPath = new String(graphTitle);
        // Only an unsaved graph prompts for a path. Cancelling gives null and returns true with
        // nothing written, so saveIfNeeded callers go on and replace the canvas.
        if (graphTitle.equals("New Graph")) {
            FileChooserDialog2 fileChooser = new FileChooserDialog2(this, "Save", true);
            if (fileChooser.showDialog() == null) {
                return true;
            }
            // The chooser sets the extension, the path and the format, and saveFormat decides the
            // writer below.
            imageExtension = fileChooser.getExtension();
            newPath = fileChooser.getSelectedPath();
            saveFormat = fileChooser.getFileTypeIndex();
        }
        this.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
        boolean written = true;
        // With format 0 the graph is written as BMP without a prompt. graphTitle becomes the path
        // only on success, so after a failed first save it stays "New Graph" and the next save
        // asks again.
        if (saveFormat == 0) {
            written = this.graphModel.saveBmp(newPath);
            if (written) {
                graphTitle = newPath;
            }
            this.setTitle(graphTitle);
        } else {
            // Any other format asks first. Answering no leaves written at true and the title
            // unchanged, so the caller treats it like a save that was not needed.
            YesNoDialog confirm = new YesNoDialog(this);
            if (confirm.ask()) {
                written = graphModel.saveJpeg(newPath);
                if (written) {
                    graphTitle = newPath;
                }
                this.setTitle(graphTitle);
            }
        }
        // Runs after every path that passes the early returns, including a failed or declined
        // write.
        clearTempFiles();
        this.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        return written;
    }

    final void openGraph() {
        this.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
        // The wait cursor is set before saveIfNeeded, so it also shows while the save prompt is
        // open. A save that fails keeps the current graph.
        if (!saveIfNeeded()) {
            this.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
            return;
        }
        // The open chooser is built with mode 0; openImage builds the same chooser class with mode
        // 1.
        FileChooserDialog grChooser = new FileChooserDialog(this, "Open Graph", true, (byte) 0);
        if (grChooser.showDialog()) {
            // saveFormat follows the opened file, so a later saveGraph uses the matching writer.
            saveFormat = grChooser.getFileType();
            // The chooser's image becomes the canvas on graphModel. Then the title, zoom, scroll
            // bar ranges and ruler spacing are reset to match it, as newGraph does.
            this.graphView.setImage(grChooser.getPreviewImage(), graphModel);
            graphTitle = grChooser.getSelectedPath();
            zoom = graphView.zoom;
            setTitle(graphTitle);
            verticalScrollBar.setMinimum(0);
            verticalScrollBar.setMaximum(graphView.imageHeight);
            verticalScrollBar.setValue(0);
            horizontalScrollBar.setMinimum(0);
            horizontalScrollBar.setMaximum(graphView.imageWidth);
            horizontalScrollBar.setValue(0);
            horizontalRuler.setSpacing(zoom);
            verticalRuler.setSpacing(zoom);
        }// grChooser.showDialog()
        // The default cursor comes back whether or not a file was chosen.
        this.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
    }

    final void openImage() {
        // Unlike openGraph, this method asks nothing about saving. The result goes to the view's
        // clipboard rather than replacing the canvas.
        FileChooserDialog openFileChooser = new FileChooserDialog(this, "Open Image", true, (byte) 1);
        openFileChooser.setVisible(true);
        // When the chooser yields no image, nothing further happens. Otherwise the conversion
        // dialog gets a second chance to give none.
        if (openFileChooser.getPreviewImage() != null) {
            ImageToGraphDialog convertDialog = new ImageToGraphDialog(openFileChooser.getPreviewImage(), this, null);
            convertDialog.setVisible(true);
            if (convertDialog.getPreviewImage() != null) {
                graphView.setClipboard(convertDialog.getPreviewImage());
            }
        }
    }

    /**
     * Swaps toolbar icons when the tool changes. The first switch restores the plain icon for
     * previousToolCode, and the second gives currentToolCode its "sel" icon. Codes are 0 line, 1
     * rectangle, 2 circle, 3 pen, 4 select, 6 filled rectangle, 9 mouse, 10 fill, 27 replace
     * colour, 28 pick colour and 29 bezier. Any other code changes no icon. When both arguments
     * are equal, the selected icon wins because the second switch runs last.
     */
    final void setToolIcons(int previousToolCode, int currentToolCode) {
        // Worked case: going from the mouse tool to the pen (9 to 3) sets mouse.jpg on mouseToggle
        // in this switch, then pensel.jpg on penToggle in the next.
        switch (previousToolCode) {
            case 0:
                this.lineToggle.setIcon(new ImageIcon(((this.getClass()).getResource("/img/line.jpg"))));
                break;
            case 1:
                this.rectToggle.setIcon(new ImageIcon(((this.getClass()).getResource("/img/rect.jpg"))));
                break;
            case 2:
                this.circleToggle.setIcon(new ImageIcon(((this.getClass()).getResource("/img/circle.jpg"))));
                break;
            case 3:
                this.penToggle.setIcon(new ImageIcon(((this.getClass()).getResource("/img/pen.jpg"))));
                break;
            case 4:
                this.selectToggle.setIcon(new ImageIcon(((this.getClass()).getResource("/img/select.jpg"))));
                break;
            case 6:
                this.fillRectToggle.setIcon(new ImageIcon(((this.getClass()).getResource("/img/fillrect.jpg"))));
                break;
            case 9:
                this.mouseToggle.setIcon(new ImageIcon(((this.getClass()).getResource("/img/mouse.jpg"))));
                break;
            case 10:
                this.fillToggle.setIcon(new ImageIcon(((this.getClass()).getResource("/img/fill.jpg"))));
                break;
            case 27:
                this.replaceColorToggle.setIcon(new ImageIcon(((this.getClass()).getResource("/img/replcolor.jpg"))));
                break;
            case 28:
                this.pickColorButton.setIcon(new ImageIcon(((this.getClass()).getResource("/img/pick_color.jpg"))));
                break;
            case 29:
                this.bezierToggle.setIcon(new ImageIcon(((this.getClass()).getResource("/img/bez.jpg"))));
                break;
        }
        switch (currentToolCode) {
            case 0:
                this.lineToggle.setIcon(new ImageIcon(((this.getClass()).getResource("/img/linesel.jpg"))));
                break;
            case 1:
                this.rectToggle.setIcon(new ImageIcon(((this.getClass()).getResource("/img/rectsel.jpg"))));
                break;
            case 2:
                this.circleToggle.setIcon(new ImageIcon(((this.getClass()).getResource("/img/circlesel.jpg"))));
                break;
            case 3:
                this.penToggle.setIcon(new ImageIcon(((this.getClass()).getResource("/img/pensel.jpg"))));
                break;
            case 4:
                this.selectToggle.setIcon(new ImageIcon(((this.getClass()).getResource("/img/selectsel.jpg"))));
                break;
            case 6:
                this.fillRectToggle.setIcon(new ImageIcon(((this.getClass()).getResource("/img/fillrectsel.jpg"))));
                break;
            case 9:
                this.mouseToggle.setIcon(new ImageIcon(((this.getClass()).getResource("/img/mousesel.jpg"))));
                break;
            case 10:
                this.fillToggle.setIcon(new ImageIcon(((this.getClass()).getResource("/img/fillsel.jpg"))));
                break;
            case 27:
                this.replaceColorToggle.setIcon(new ImageIcon(((this.getClass()).getResource("/img/replcolorsel.jpg"))));
                break;
            case 28:
                this.pickColorButton.setIcon(new ImageIcon(((this.getClass()).getResource("/img/pick_colorsel.jpg"))));
                break;
            case 29:
                this.bezierToggle.setIcon(new ImageIcon(((this.getClass()).getResource("/img/bezsel.jpg"))));
                break;
        }
    }//end setToolIcons()

    final void showRotateDialog() {
        // copySelection returning null means there is nothing to pass, and the method ends without
        // showing a dialog.
        BufferedImage selectedImage = this.graphView.copySelection();
        if (selectedImage != null) {
            GraphView gView = new GraphView(selectedImage);
            gView.setVisible(true);
            // The edited image reaches the clipboard only when the dialog was accepted and
            // returned an image. Otherwise the result is dropped.
            if (gView.isAccepted()) {
                selectedImage = gView.getImage();
                if (selectedImage != null) {
                    graphView.setClipboard(selectedImage);
                }
            }
        }
    }

    final void resizeGraph() {
        // Resizing works on the current selection, so without one the user gets a message and
        // nothing changes.
        if (!this.graphView.hasSelection) {
            JOptionPane.showMessageDialog(this, "Please Select Graph!!");
            return;
        }
        GridSizeDialog sizeDialog = new GridSizeDialog(this, "New Size", true);
        // The dialog is prefilled with the selection's width and height, in that order. Its two
        // results go to resize in the same order.
        sizeDialog.setDisplayedValues((int) graphView.getSelectionRect().getWidth(), (int) graphView.getSelectionRect().getHeight());
        if (sizeDialog.showDialog()) {
            graphView.resize(sizeDialog.getThreads(), sizeDialog.getCards());
        }
        // The dialog is disposed whether it was accepted or cancelled.
        sizeDialog.dispose();
    }

    final void zoomIn() {
        graphView.zoomIn();
        // The view's zoom, this frame's copy of it and both ruler spacings are updated together.
        zoom = graphView.zoom;
        verticalRuler.setSpacing(graphView.zoom);
        horizontalRuler.setSpacing(graphView.zoom);
    }

    /**
     * Mirrors zoomIn: the view changes first, then zoom and both rulers copy its new value.
     */
    final void zoomOut() {
        graphView.zoomOut();
        zoom = graphView.zoom;
        verticalRuler.setSpacing(graphView.zoom);
        horizontalRuler.setSpacing(graphView.zoom);
    }

    final void confirmExit() {
        // showConfirmDialog offers Yes, No and Cancel. OK_OPTION has the same value as YES_OPTION,
        // so only Yes exits. No, Cancel or closing the dialog returns with nothing changed.
        int answer = JOptionPane.showConfirmDialog(this, "Sure to exit!!");
        if (answer == JOptionPane.OK_OPTION) {
            java.lang.System.exit(0);
        }
    }

    /**
     * Empties the temp folder. saveGraph calls it after each write attempt.
     */
    static void clearTempFiles() {
        try {
            java.io.File dir = new java.io.File("temp");
            // The folder is "temp" under the working directory. When it is absent or not a folder,
            // nothing happens.
            if (dir.isDirectory()) {
                java.io.File[] subFiles = dir.listFiles();
                // Only direct entries are listed. File.delete removes a file or an empty folder
                // and returns false otherwise; that result is ignored, so nested content stays,
                // and any exception is swallowed.
                for (int i = 0; i < subFiles.length; i++) {
                    subFiles[i].delete();
                }
            }
        }//try
        catch (Exception exception) {
        }

    }

    /**
     * Gives false when the user asked to save and the save failed, so the graph must be kept.
     */
    final boolean saveIfNeeded() {
        // When a graph is open, the user is asked whether to save it first. Declining returns
        // true, so the caller may discard the graph.
        if (!graphTitle.toUpperCase().equals("NULL")) {
            SaveDialog saveMessage = new SaveDialog(this, (byte) 1);
            saveMessage.setPath(graphTitle + " ?");
            if (saveMessage.confirm()) {
                // The result of saveGraph decides: false only when a write failed, which tells
                // newGraph and openGraph to keep the current graph.
                return this.saveGraph();
            }
        } else {
            // This branch is reached only for a "null" title, where saveGraph returns true at once
            // without writing. The method then returns true.
            this.saveGraph();
        }
        return true;
    }

    final void editGraphOptions() {
        // The dialog is filled from the view's current zoom, the three grid colours and the grid
        // visibility. noGridBox holds the inverse of gridVisible.
        OptionDialog optionDialog = new OptionDialog();
        int newPoints = this.graphView.zoom;
        Color majorColor = this.graphView.majorGridColor;
        Color midColor = this.graphView.midGridColor;
        Color minorColor = this.graphView.minorGridColor;
        boolean gridVisible = this.graphView.gridVisible;
        optionDialog.gridTab.pointsField.setText(String.valueOf(newPoints));
        optionDialog.gridTab.colorOneButton.setBackground(majorColor);
        optionDialog.gridTab.colorTwoButton.setBackground(midColor);
        optionDialog.gridTab.colorThreeButton.setBackground(minorColor);
        optionDialog.gridTab.noGridBox.setSelected(!gridVisible);
        optionDialog.setVisible(true);
        // Cancelling changes nothing and writes no file.
        if (optionDialog.confirmed) {
            graphView.setGridColors(optionDialog.gridTab.colorOneButton.getBackground(),
                    optionDialog.gridTab.colorTwoButton.getBackground(),
                    optionDialog.gridTab.colorThreeButton.getBackground());
            // The zoom is applied to the view and then copied to zoom and both rulers, as in
            // zoomIn.
            graphView.setZoom(optionDialog.gridTab.getPointCount());
            zoom = graphView.zoom;
            verticalRuler.setSpacing(graphView.zoom);
            horizontalRuler.setSpacing(graphView.zoom);
            graphView.setGridVisible(optionDialog.gridTab.isGridVisible());
            // grpopt.stt gets five big-endian 4-byte ints, 20 bytes in all: the three grid colours
            // as ARGB values from getRGB, the point count, then 1 for a visible grid or 0 for
            // none. A failed write is ignored, and the settings stay applied in memory.
            try (DataOutputStream dos = new DataOutputStream(new java.io.FileOutputStream("grpopt.stt"))) {
                dos.writeInt(optionDialog.gridTab.colorOneButton.getBackground().getRGB());
                dos.writeInt(optionDialog.gridTab.colorTwoButton.getBackground().getRGB());
                dos.writeInt(optionDialog.gridTab.colorThreeButton.getBackground().getRGB());
                dos.writeInt(optionDialog.gridTab.getPointCount());
                if (optionDialog.gridTab.isGridVisible()) {
                    dos.writeInt(1);
                } else {
                    dos.writeInt(0);
                }
            } catch (Exception exception) {
            }
            // Re-applies the view's current position after the zoom and grid changes.
            graphView.setViewPosition(graphView.viewX, graphView.viewY);
            // The line, fill and circle tabs set the view's dash interval, sample step and ellipse
            // mode, in that order.
            graphView.dashInterval = optionDialog.lineTab.getSelectedTool();
            graphView.sampleStep = optionDialog.fillTab.getFillIndex();
            graphView.ellipseMode = optionDialog.circleTab.getSelectedIndex();
            offsetY = offsetX = 0;
            return;
        }
    }

    final void applyDupModeChoice() {
        // Hides the combo before anything else, so it is hidden even when the view does not exist
        // yet.
        dupModeCombo.setVisible(false);
        if (graphView == null) {
            return;
        }
        // The selected index becomes the mode: choosing "Horizontal" gives index 2 and
        // setDupMode(2). An index of -1, when nothing is selected, matches no case and changes
        // nothing.
        switch (dupModeCombo.getSelectedIndex()) {
            case 0:
                this.graphView.setDupMode(0);
                this.graphView.updateDupLabel();
                break;
            case 1:
                this.graphView.setDupMode(1);
                this.graphView.updateDupLabel();
                break;
            case 2:
                this.graphView.setDupMode(2);
                this.graphView.updateDupLabel();
                break;
            case 3:
                this.graphView.setDupMode(3);
                this.graphView.updateDupLabel();
                break;
        }
    }

    public final void printGraph() {
        // The export dialog gets the model's image, the current zoom and the three grid colours.
        // Nothing is read back from it.
        ExportDialog printDialog = new ExportDialog(this.graphModel.image, this.graphView.zoom, this.graphView.majorGridColor, this.graphView.midGridColor, this.graphView.minorGridColor);
        printDialog.setVisible(true);
    }

    public final void printDesign() {
        // The print frame uses zoomControl's current threads and boards per inch.
        ImagePrintFrame printFrame = new ImagePrintFrame(this.graphModel.image,
                zoomControl.getThreadsPerInch(), this.zoomControl.getBoardsPerInch());
        printFrame.setVisible(true);
    }

    public final void saveMotif() {
        // Without a selection there is nothing to crop, so the method returns silently.
        if (!this.graphView.hasSelection) {
            return;
        }
        LibraryChooserDialog libraryDialog = new LibraryChooserDialog(this, (byte) 1, true);
        String motifDir = libraryDialog.showDialog();
        if (motifDir == null) {
            return;
        }
        this.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
        // If motifDir is not a readable folder, list() returns null. That or a failed write is
        // reported and nothing is saved. The cursor is still restored afterwards.
        try {
            java.io.File checkDir = new java.io.File(motifDir);
            String[] entries = checkDir.list();
            if (entries == null) throw new java.io.FileNotFoundException(motifDir + " (not a readable folder)");
            // Numbering starts at the folder's entry count plus one and counts every entry, not
            // only motifs. Example: a folder holding motif1, motif2 and motif4 has 3 entries, so
            // the first try is motif4.bmp, which exists, and the loop settles on motif5.bmp.
            int motifNo = entries.length + 1;

            String motifPath = motifDir + "/motif" + motifNo + ".bmp";
            java.io.File newFile = new java.io.File(motifPath);

            // find the first free motif number
            while (newFile.exists()) {
                motifPath = motifDir + "/motif" + (++motifNo) + ".bmp";
                newFile = new java.io.File(motifPath);
            }
            // The crop uses the view's selection rectangle against the model's image. The result
            // is written as BMP to the free path.
            BufferedImage motif = this.graphModel.cropToRectangle(this.graphView.getSelectionRect());
            ImagePanel.writeBmp(motif, motifPath);
        } catch (Exception thisSeriousException) {
            // A folder that can't be listed or a failed write shows its message here. The cursor
            // is still restored after it.
            JOptionPane.showMessageDialog(this, "ERROR: " + thisSeriousException.getMessage());
        }
        this.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
    }

    public final void loadMotif() {
        // Like openImage, this sends the chosen image to the view's clipboard when there is one,
        // and leaves the canvas as it is.
        GraphHistoryDialog historyDialog = new GraphHistoryDialog(this, null);
        historyDialog.setVisible(true);
        if (historyDialog.getCurrentImage() != null) {
            graphView.setClipboard(historyDialog.getCurrentImage());
        }
    }

    final void showMousePointerOptions() {

        MousePointerDialog cursorDialog = new MousePointerDialog(this);
        cursorDialog.setVisible(true);
        // Cancelling leaves the cursor setting and mopt.ini unchanged.
        if (cursorDialog.isAccepted()) {
            graphView.useDefaultCursor = cursorDialog.isDefaultPointer();
            // mopt.ini gets a single big-endian 4-byte int: 1 for the default pointer, 0
            // otherwise. Write errors are ignored, while the in-memory setting is already applied.
            try (DataOutputStream dos = new DataOutputStream(new java.io.FileOutputStream("mopt.ini"))) {
                if (cursorDialog.isDefaultPointer()) {
                    dos.writeInt(1);
                } else {
                    dos.writeInt(0);
                }
            } catch (Exception exception) {
            }
        }
    }

    /**
     * Directions are 1 left, 2 right, 3 up and 4 down. Any other value does nothing in either
     * branch.
     */
    final void nudgeSelection(int direction) {
        // tool 19 moves the floating selection, other tools scroll the view
        if (graphView.tool == 19) {
            switch (direction) {
                case 1:
                    this.graphView.moveFloatingLeft();
                    break;
                case 2:
                    this.graphView.moveFloatingRight();
                    break;
                case 3:
                    this.graphView.moveFloatingUp();
                    break;
                case 4:
                    this.graphView.moveFloatingDown();
                    break;
                default:
                    break;
            }
        } else {
            // Without the floating-selection tool, each call moves the view by STEP. For example,
            // viewX 40 with direction 1 asks for 35 and leaves viewY unchanged.
            switch (direction) {
                case 1:
                    this.graphView.setViewPosition(graphView.viewX - STEP, graphView.viewY);
                    break;
                case 2:
                    this.graphView.setViewPosition(graphView.viewX + STEP, graphView.viewY);
                    break;
                case 3:
                    this.graphView.setViewPosition(graphView.viewX, graphView.viewY - STEP);
                    break;
                case 4:
                    this.graphView.setViewPosition(graphView.viewX, graphView.viewY + STEP);

            }
        }
    }
    /**
     * View units added or removed per nudge when the view scrolls. The floating-selection moves do
     * not use it.
     */
    static final int STEP = 5;

}//End GraphEditor
