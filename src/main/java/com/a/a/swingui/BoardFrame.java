/*
 * Builds the main graph window: a File menu, a split pane with the entry list on the left and a
 * GraphPanel framed by two scroll bars on the right, and a bottom row with a colour button, a
 * board number field, a name field and ADD and Modify buttons. Every menu item, button and scroll
 * bar, the entry list and the frame itself get a listener constructed with this frame, and those
 * listeners work through the frame's package-private fields. fillRow writes straight into
 * graphImage with drawColor, so graphImage must be set before it runs. The constructor prints and
 * swallows any exception, which can leave the window only partly assembled.
 */
package com.a.a.swingui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import com.a.a.board.GraphPanel;

public final class BoardFrame extends JFrame {
    /**
     * One layout object per container; each is attached in the constructor before any child is
     * added.
     */
    private BorderLayout contentLayout = new BorderLayout();
    private BorderLayout centerLayout = new BorderLayout();
    private BorderLayout graphLayout = new BorderLayout();
    /**
     * Centred, with zero horizontal and vertical gaps.
     */
    private FlowLayout northLayout = new FlowLayout(FlowLayout.CENTER,0,0);
    /**
     * Built with two rows but cut to one in the constructor, so its only child, the button row,
     * fills the whole bottom strip.
     */
    private GridLayout southLayout = new GridLayout(2,1);
    private FlowLayout buttonLayout = new FlowLayout(FlowLayout.CENTER,0,0);
    private JPanel centerPanel = new JPanel();
    private JPanel topPanel = new JPanel();
    private JPanel bottomPanel = new JPanel();
    private JPanel graphPanel = new JPanel();
    private JPanel buttonPanel = new JPanel();
    /**
     * Holds the GraphPanel in its centre with the scroll bars on its south and east edges, and
     * forms the right side of the split pane.
     */
    private JPanel sidePanel = new JPanel(new BorderLayout());
    private JButton addButton = new JButton();
    private JButton modifyButton = new JButton();
    /**
     * These fields are package-private, so listener classes in this package that hold the frame
     * can read and change them.
     */
    JScrollBar horizontalScrollBar = new JScrollBar();
    JScrollBar verticalScrollBar = new JScrollBar();
    JTextField boardNoField = new JTextField();
    private JLabel boardNoLabel = new JLabel();
    int graphWidth;
    int graphHeight;
    /**
     * Starts null and is not assigned anywhere in this class; fillRow needs it set.
     */
    BufferedImage graphImage = null;
    private JSplitPane splitPane = new JSplitPane();
    GraphPanel graph = new GraphPanel();
    /**
     * Its scrollPane, not the list itself, goes into the left side of the split pane.
     */
    ItemList2 entryList = new ItemList2();
    JTextField nameField = new JTextField();
    private JMenu fileMenu = new JMenu("File");
    private JMenuItem newGraphItem = new JMenuItem("New Graph");
    private JMenuItem openGraphItem = new JMenuItem("Open Graph");
    private JMenuItem makeGraphItem = new JMenuItem("Make Graph");
    private JMenuItem saveGraphItem = new JMenuItem("Save Graph");
    private JMenuItem saveAsGraphItem = new JMenuItem("Save As Graph");
    private JMenuItem closeItem = new JMenuItem("Close");
    private JMenuItem setColorItem = new JMenuItem("Set Color");
    private JMenuBar menuBar = new JMenuBar();
    String graphPath = null;
    /**
     * Pixel value handed unchanged to BufferedImage.setRGB by fillRow; as an int field it starts
     * at 0.
     */
    int drawColor;
    JButton colorButton = new JButton();

    public BoardFrame() {
        try {
            getContentPane().setLayout(contentLayout);
            centerPanel.setLayout(centerLayout);
            graphPanel.setLayout(graphLayout);
            topPanel.setLayout(northLayout);
            bottomPanel.setLayout(southLayout);
            buttonPanel.setLayout(buttonLayout);
            buttonLayout.setVgap(0);
            // Both buttons share a fixed 75 by 21 preferred size, the same text colour and a
            // 10-point Dialog font.
            addButton.setPreferredSize(new Dimension(75, 21));
            addButton.setText("ADD");
            addButton.setForeground(new Color(20, 50, 30));
            addButton.setFont(new Font("Dialog", Font.PLAIN, 10));
            modifyButton.setPreferredSize(new Dimension(75, 21));
            modifyButton.setText("Modify");
            modifyButton.setForeground(new Color(20, 50, 30));
            modifyButton.setFont(new Font("Dialog", Font.PLAIN, 10));
            boardNoLabel.setText("Board No");
            boardNoLabel.setForeground(new Color(20, 50, 30));
            boardNoLabel.setFont(new Font("Dialog", Font.BOLD, 12));
            // FlowLayout sizes children by their preferred size, so the 100-pixel width, not the
            // 200-pixel minimum, is what the button row shows.
            nameField.setPreferredSize(new Dimension(100, 21));
            nameField.setMinimumSize(new Dimension(200, 21));
            // Preferred, minimum and maximum sizes are all 20 by 20, so the button stays a
            // 20-pixel square with a black background.
            colorButton.setPreferredSize(new Dimension(20, 20));
            colorButton.setMaximumSize(new Dimension(20, 20));
            colorButton.setBackground(Color.black);
            colorButton.setMinimumSize(new Dimension(20, 20));
            colorButton.addActionListener(new OpenOptionsListener(this));
            boardNoField.setPreferredSize(new Dimension(40, 21));
            southLayout.setRows(1);
            buttonLayout.setHgap(0);
            // JScrollBar is vertical by default, so only the horizontal bar needs its orientation
            // set.
            horizontalScrollBar.setOrientation(SwingConstants.HORIZONTAL);
            // The centre panel stacks the top panel, the bordered graph area and the bottom row;
            // the top panel gets no children here.
            getContentPane().add(centerPanel, BorderLayout.CENTER);
            centerPanel.add(graphPanel, BorderLayout.CENTER);
            centerPanel.add(bottomPanel, BorderLayout.SOUTH);
            centerPanel.add(topPanel, BorderLayout.NORTH);
            graphPanel.setBorder(BorderFactory.createLineBorder(new Color(50, 150, 150)));
            splitPane.setBorder(BorderFactory.createLineBorder(new Color(50, 150, 150)));
            sidePanel.setBorder(BorderFactory.createLineBorder(new Color(50, 150, 150)));
            entryList.setBorder(BorderFactory.createLineBorder(new Color(50, 150, 150)));
            horizontalScrollBar.setBorder(BorderFactory.createLineBorder(new Color(50, 150, 150)));
            verticalScrollBar.setBorder(BorderFactory.createLineBorder(new Color(50, 150, 150)));
            graphPanel.add(splitPane, BorderLayout.CENTER);
            // The side panel takes the right of the split and the list's scroll pane the left; the
            // divider starts 150 pixels from the left and is 5 pixels wide.
            splitPane.add(sidePanel, JSplitPane.RIGHT);
            sidePanel.add(horizontalScrollBar, BorderLayout.SOUTH);
            sidePanel.add(verticalScrollBar, BorderLayout.EAST);
            sidePanel.add(graph, BorderLayout.CENTER);
            splitPane.add(entryList.scrollPane, JSplitPane.LEFT);
            splitPane.setDividerSize(5);
            splitPane.setDividerLocation(150);
            // FlowLayout centres the row and keeps this add order left to right: colour button,
            // label, board number field, name field, ADD, Modify.
            bottomPanel.add(buttonPanel, null);
            buttonPanel.add(colorButton, null);
            buttonPanel.add(boardNoLabel, null);
            buttonPanel.add(boardNoField, null);
            buttonPanel.add(nameField, null);
            buttonPanel.add(addButton, null);
            buttonPanel.add(modifyButton, null);
            // Menu order follows the add calls, with Close set apart after a separator.
            fileMenu.add(newGraphItem);
            fileMenu.add(openGraphItem);
            fileMenu.add(makeGraphItem);
            fileMenu.add(saveGraphItem);
            fileMenu.add(saveAsGraphItem);
            fileMenu.add(setColorItem);
            fileMenu.addSeparator();
            fileMenu.add(closeItem);
            menuBar.setFont(new Font("Arial", Font.PLAIN, 10));
            menuBar.add(fileMenu);
            this.setJMenuBar(menuBar);
            // Each listener is given this frame rather than a single component, so it can reach
            // any of the shared fields.
            newGraphItem.addActionListener(new NewGraphListener(this));
            openGraphItem.addActionListener(new OpenGraphListener2(this));
            saveGraphItem.addActionListener(new SaveGraphListener(this));
            saveAsGraphItem.addActionListener(new SaveAsListener(this));
            closeItem.addActionListener(new CloseListener(this));
            setColorItem.addActionListener(new BackgroundColorListener(this));
            makeGraphItem.addActionListener(new RenderEntriesListener(this));
            addButton.addActionListener(new AddEntryListener(this));
            modifyButton.addActionListener(new UpdateEntryListener(this));
            // This listener hears property changes of the frame itself, not of its children.
            this.addPropertyChangeListener(new ResizeListener(this));
            horizontalScrollBar.addAdjustmentListener(new HorizontalScrollListener4(this));
            verticalScrollBar.addAdjustmentListener(new VerticalScrollListener4(this));
            entryList.addMouseListener(new EntryListSelectListener(this));
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            // The icon is looked up through this class's resources at the classpath root folder
            // /img.
            Image iconImage = toolkit.getImage(getClass().getResource("/img/GM.JPG"));
            this.setIconImage(iconImage);
            // The frame takes the full screen width and is 30 pixels shorter than the screen,
            // anchored top-left; a 1920 by 1080 screen gives 1920 by 1050.
            setSize((int) toolkit.getScreenSize().getWidth(), (int) toolkit.getScreenSize().getHeight()-30);
            setLocation(0,0);
        } catch(Exception exception) {
            // A failure here is only printed, and the frame keeps whatever was built before the
            // exception.
            exception.printStackTrace();
        }
    }

    // Paints pixels fromX..toX of row y in the current draw color.
    final void fillRow(int fromX, int toX, int y) {
        // Both ends are inclusive, and fromX > toX paints nothing. graphImage must be set and the
        // pixels in range, or setRGB throws.
        for(int x = fromX; x <= toX; x++) {
            // One pixel per step; fromX 3 and toX 5 writes x = 3, 4 and 5 on row y.
            graphImage.setRGB(x, y, drawColor);
        }
    }
}
