/*
 * Shows a modal "Graph History" dialog that browses bitmap files nine at a time in a
 * three-by-three grid of thumbnail views. On construction it lists the subfolders of motifRoot in
 * motifList. MotifFolderListener fills motifFiles with the files of the folder clicked there and
 * calls refreshThumbnails to draw the first page. pageOffset is the index in motifFiles of the
 * file in view 1, and the next and previous page listeners move it by nine and redraw the views
 * themselves. selectSlot keeps one slot marked, openGraph previews currentImage, and loadImage
 * decodes each BMP file for every redraw.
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
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import com.sun.media.jai.codecimpl.BMPImageDecoder;

public final class GraphHistoryDialog
    extends JDialog {

    private JPanel mainPanel = new JPanel();
    private BorderLayout outerLayout = new BorderLayout();
    private BorderLayout mainLayout = new BorderLayout();
    private JPanel thumbnailGrid = new JPanel();
    private GridLayout thumbnailGridLayout = new GridLayout();

    private JPanel thumbnailPanel1 = new JPanel();
    private JPanel thumbnailPanel4 = new JPanel();
    private JPanel thumbnailPanel5 = new JPanel();
    private JPanel thumbnailPanel2 = new JPanel();
    private JPanel thumbnailPanel6 = new JPanel();
    private JPanel thumbnailPanel7 = new JPanel();
    private JPanel thumbnailPanel3 = new JPanel();
    private JPanel thumbnailPanel8 = new JPanel();
    private JPanel thumbnailPanel9 = new JPanel();
    /**
     * Nine views, one per grid slot; each is given this dialog and its slot number 1 to 9, the
     * same numbers that selectSlot and selectedSlot use.
     */
    ImagePanel5 thumbnailView1 = new ImagePanel5(this, 1);
    ImagePanel5 thumbnailView2 = new ImagePanel5(this, 2);
    ImagePanel5 thumbnailView3 = new ImagePanel5(this, 3);
    ImagePanel5 thumbnailView4 = new ImagePanel5(this, 4);
    ImagePanel5 thumbnailView5 = new ImagePanel5(this, 5);
    ImagePanel5 thumbnailView6 = new ImagePanel5(this, 6);
    ImagePanel5 thumbnailView7 = new ImagePanel5(this, 7);
    ImagePanel5 thumbnailView8 = new ImagePanel5(this, 8);
    ImagePanel5 thumbnailView9 = new ImagePanel5(this, 9);

    private JButton openButton = new JButton("OK");
    private JButton cancelButton = new JButton("Cancel");
    private JPanel buttonPanel = new JPanel();
    /**
     * Full paths, built as folder plus "/" plus file name, of the files in the chosen motif
     * folder, sorted by MotifFolderListener; every page indexes into it. It starts empty, so a
     * redraw before a folder is chosen clears every view.
     */
    Vector motifFiles = new Vector();
    private int loadedCount;
    /**
     * Index in motifFiles of the file shown in view 1. It is reset to 0 when a folder is chosen
     * and moved by nine by the page listeners, so page n starts at index 9 * (n - 1).
     */
    int pageOffset = 0;
    /**
     * Slot number 1 to 9 of the marked thumbnail, or -1 when none is marked; kept by selectSlot.
     */
    int selectedSlot = -1;
    private GridLayout thumbnailLayout1 = new GridLayout(1, 1, 15, 15);
    private GridLayout thumbnailLayout2 = new GridLayout(1, 1, 15, 15);
    private GridLayout thumbnailLayout3 = new GridLayout(1, 1, 15, 15);
    private GridLayout thumbnailLayout4 = new GridLayout(1, 1, 5, 5);
    private GridLayout thumbnailLayout5 = new GridLayout(1, 1, 5, 5);
    private GridLayout thumbnailLayout6 = new GridLayout(1, 1, 5, 5);
    private GridLayout thumbnailLayout7 = new GridLayout(1, 1, 5, 5);
    private GridLayout thumbnailLayout8 = new GridLayout(1, 1, 5, 5);
    private GridLayout thumbnailLayout9 = new GridLayout(1, 1, 5, 5);
    private int slotCount = 0;
    /**
     * Image that the preview shows and getCurrentImage returns; null until it is set.
     */
    BufferedImage currentImage = null;
    private JButton nextButton = new JButton();
    private JButton previousButton = new JButton();
    private JPanel sidePanel = new JPanel();
    private JLabel libraryLabel = new JLabel();
    /**
     * Holds the library folder names; its scrollPane, not the list itself, is what gets placed in
     * the side panel.
     */
    ItemList motifList = new ItemList();
    JLabel totalFilesLabel = new JLabel();
    JLabel motifRangeLabel = new JLabel();
    private FlowLayout buttonLayout = new FlowLayout();
    private JButton previewButton = new JButton();
    /**
     * Folder whose subfolders are the motif libraries; set in the constructor before loadFolders
     * reads it.
     */
    String motifRoot = null;

    public GraphHistoryDialog(JFrame parent, String rootPath) {

        super(parent, "Graph History", true);
        try {
            // With rootPath "base" the libraries are read from "base/motif"; with null they are
            // read from "motif" relative to the working directory.
            motifRoot = rootPath != null ? rootPath + "/motif" : "motif";
            // The folder list is filled before jbInit lays out the components; any exception from
            // either step is caught below and the steps after it are skipped.
            loadFolders();
            jbInit();
        }
        catch (Exception e) {
        }
    }

    /**
     * Builds the layout: the thumbnail grid sits in the centre of mainPanel with the button bar
     * below it, and the library list and its labels sit in a fixed-position side panel on the
     * west. It also wires each button and the list to its listener.
     */
    private void jbInit() throws Exception {

        buttonPanel.setBorder(BorderFactory.createRaisedBevelBorder());
        buttonPanel.setLayout(buttonLayout);
        this.setForeground(new Color(170, 170, 170));
        previousButton.setIcon(new ImageIcon(getClass().getResource("/img/prev.jpg")));
        previousButton.setToolTipText("Previous Page");
        nextButton.setIcon(new ImageIcon(getClass().getResource("/img/next.jpg")));
        nextButton.setToolTipText("Next Page");
        openButton.setIcon(new ImageIcon(getClass().getResource("/img/open_grp.jpg")));
        openButton.setToolTipText("Open Graph");
        previewButton.setIcon(new ImageIcon(getClass().getResource("/img/prev_motif.jpg")));
        previewButton.setToolTipText("Preview Selection");
        cancelButton.setIcon(new ImageIcon(getClass().getResource("/img/close_hist.jpg")));
        cancelButton.setToolTipText("Close Dialog");
        mainPanel.setLayout(mainLayout);
        mainPanel.setPreferredSize(new Dimension(200, 300));
        mainPanel.setBorder(BorderFactory.createLoweredBevelBorder());
        mainPanel.setForeground(new Color(170, 170, 170));
        thumbnailGrid.setLayout(thumbnailGridLayout);
        thumbnailGrid.setBackground(new Color(180, 180, 180));
        thumbnailGridLayout.setHgap(5);
        thumbnailGridLayout.setVgap(5);
        // GridLayout gives all nine cells one size, so this 104 by 104 size on slot 1 only feeds
        // the preferred grid size used by pack.
        thumbnailPanel1.setPreferredSize(new Dimension(104, 104));
        thumbnailPanel1.setMaximumSize(new Dimension(104, 104));
        thumbnailPanel1.setBackground(new Color(160, 160, 160));
        thumbnailPanel1.setMinimumSize(new Dimension(104, 104));
        nextButton.setPreferredSize(new Dimension(40, 27));
        // With a null layout, the side panel's children keep the bounds set on them below and are
        // never resized.
        sidePanel.setLayout(null);
        sidePanel.setSize(321, 164);
        libraryLabel.setText("Select Motif Library");
        libraryLabel.setHorizontalAlignment(SwingConstants.CENTER);
        libraryLabel.setForeground(new Color(0, 0, 8));
        sidePanel.setPreferredSize(new Dimension(164, 321));
        motifList.setForeground(new Color(0, 16, 0));
        // Placeholder text; the folder listener and the page redraws overwrite these labels.
        totalFilesLabel.setText("Total Files : 9999");
        totalFilesLabel.setHorizontalAlignment(SwingConstants.CENTER);
        totalFilesLabel.setForeground(new Color(0, 0, 40));
        motifRangeLabel.setText("Total Files : 9999");
        motifRangeLabel.setHorizontalAlignment(SwingConstants.CENTER);
        motifRangeLabel.setForeground(new Color(0, 0, 40));
        buttonLayout.setHgap(0);
        previewButton.setPreferredSize(new Dimension(40, 27));
        // The preview button, not the OK button, opens the preview through OpenGraphListener; OK
        // is wired to CloseDialogListener2 further down.
        previewButton.addActionListener(new OpenGraphListener(this));
        thumbnailPanel4.setBackground(new Color(160, 160, 160));
        thumbnailPanel5.setBackground(new Color(160, 160, 160));
        thumbnailPanel2.setBackground(new Color(160, 160, 160));
        thumbnailPanel6.setBackground(new Color(160, 160, 160));
        thumbnailPanel7.setBackground(new Color(160, 160, 160));
        thumbnailPanel3.setBackground(new Color(160, 160, 160));
        thumbnailPanel8.setBackground(new Color(160, 160, 160));
        thumbnailPanel9.setBackground(new Color(160, 160, 160));
        thumbnailPanel1.setLayout(thumbnailLayout1);
        thumbnailPanel2.setLayout(thumbnailLayout2);
        thumbnailPanel3.setLayout(thumbnailLayout3);
        thumbnailPanel4.setLayout(thumbnailLayout4);
        thumbnailPanel5.setLayout(thumbnailLayout5);
        thumbnailPanel6.setLayout(thumbnailLayout6);
        thumbnailPanel7.setLayout(thumbnailLayout7);
        thumbnailPanel8.setLayout(thumbnailLayout8);
        thumbnailPanel9.setLayout(thumbnailLayout9);
        thumbnailPanel1.setBorder(BorderFactory.createRaisedBevelBorder());
        thumbnailPanel2.setBorder(BorderFactory.createRaisedBevelBorder());
        thumbnailPanel3.setBorder(BorderFactory.createRaisedBevelBorder());
        thumbnailPanel4.setBorder(BorderFactory.createRaisedBevelBorder());
        thumbnailPanel5.setBorder(BorderFactory.createRaisedBevelBorder());
        thumbnailPanel6.setBorder(BorderFactory.createRaisedBevelBorder());
        thumbnailPanel7.setBorder(BorderFactory.createRaisedBevelBorder());
        thumbnailPanel8.setBorder(BorderFactory.createRaisedBevelBorder());
        thumbnailPanel9.setBorder(BorderFactory.createRaisedBevelBorder());
        openButton.setPreferredSize(new Dimension(40, 27));
        openButton.setText("");
        cancelButton.setPreferredSize(new Dimension(40, 27));
        cancelButton.setText("");
        buttonPanel.setBackground(new Color(190, 190, 190));
        // Slots 1 to 3 get gaps of 20 in place of the 15 they were built with; slots 4 to 9 keep
        // 5.
        thumbnailLayout1.setHgap(20);
        thumbnailLayout1.setVgap(20);
        thumbnailLayout2.setHgap(20);
        thumbnailLayout2.setVgap(20);
        thumbnailLayout3.setHgap(20);
        thumbnailLayout3.setVgap(20);
        thumbnailPanel1.add(thumbnailView1);
        thumbnailPanel2.add(thumbnailView2);
        thumbnailPanel3.add(thumbnailView3);
        thumbnailPanel4.add(thumbnailView4);
        thumbnailPanel5.add(thumbnailView5);
        thumbnailPanel6.add(thumbnailView6);
        thumbnailPanel7.add(thumbnailView7);
        thumbnailPanel8.add(thumbnailView8);
        thumbnailPanel9.add(thumbnailView9);
        // Three rows of three; the panels added below fill it row by row, so slots 1 to 3 form the
        // top row and slot 5 is the centre.
        thumbnailGridLayout.setColumns(3);
        thumbnailGridLayout.setRows(3);
        getContentPane().add(mainPanel);
        mainPanel.add(thumbnailGrid, BorderLayout.CENTER);
        thumbnailGrid.add(thumbnailPanel1, null);
        thumbnailGrid.add(thumbnailPanel2, null);
        thumbnailGrid.add(thumbnailPanel3, null);
        thumbnailGrid.add(thumbnailPanel4, null);
        thumbnailGrid.add(thumbnailPanel5, null);
        thumbnailGrid.add(thumbnailPanel6, null);
        thumbnailGrid.add(thumbnailPanel7, null);
        thumbnailGrid.add(thumbnailPanel8, null);
        thumbnailGrid.add(thumbnailPanel9, null);
        buttonPanel.add(previousButton, null);
        buttonPanel.add(nextButton, null);
        buttonPanel.add(openButton);
        buttonPanel.add(previewButton, null);
        buttonPanel.add(cancelButton);
        // The content pane's default BorderLayout puts the library list to the left of mainPanel,
        // which was added without a constraint and so took the centre.
        getContentPane().add(sidePanel, BorderLayout.WEST);
        // Positions within the null-layout side panel: the title at the top, the list below it,
        // then the two count labels at 274 and 295, all 150 wide.
        motifList.scrollPane.setBounds(5, 30, 150, 239);
        libraryLabel.setBounds(5, 10, 150, 20);
        totalFilesLabel.setBounds(5, 274, 150, 19);
        motifRangeLabel.setBounds(5, 295, 150, 19);
        sidePanel.add(motifList.scrollPane);
        sidePanel.add(libraryLabel);
        sidePanel.add(totalFilesLabel);
        sidePanel.add(motifRangeLabel);
        mainPanel.add(buttonPanel, BorderLayout.SOUTH);
        nextButton.addActionListener(new NextPageListener(this));
        previousButton.addActionListener(new PreviousPageListener(this));
        // Clicking a library in the list runs MotifFolderListener, which refills motifFiles,
        // resets pageOffset and redraws the page.
        motifList.addMouseListener(new MotifFolderListener(this));
        previousButton.setPreferredSize(new Dimension(40, 27));
        motifList.addKeyListener(new DialogKeyAdapter(this));
        openButton.addActionListener(new CloseDialogListener2(this));
        cancelButton.addActionListener(new ResetAndCloseListener(this));
        // pack computes a preferred size, but setSize then fixes the dialog at 500 by 400.
        pack();
        this.setSize(500, 400);
    }

    // Raises the border of the previously selected slot and lowers the new one
    public final void selectSlot(int oldSlot, int newSlot) {
        // Any oldSlot outside 1 to 9, such as the -1 stored when nothing is marked, matches no
        // case and changes no border.
        switch (oldSlot) {
            case 1:
                thumbnailPanel1.setBorder(BorderFactory.createRaisedBevelBorder());
                break;
            case 2:
                thumbnailPanel2.setBorder(BorderFactory.createRaisedBevelBorder());
                break;
            case 3:
                thumbnailPanel3.setBorder(BorderFactory.createRaisedBevelBorder());
                break;
            case 4:
                thumbnailPanel4.setBorder(BorderFactory.createRaisedBevelBorder());
                break;
            case 5:
                thumbnailPanel5.setBorder(BorderFactory.createRaisedBevelBorder());
                break;
            case 6:
                thumbnailPanel6.setBorder(BorderFactory.createRaisedBevelBorder());
                break;
            case 7:
                thumbnailPanel7.setBorder(BorderFactory.createRaisedBevelBorder());
                break;
            case 8:
                thumbnailPanel8.setBorder(BorderFactory.createRaisedBevelBorder());
                break;
            case 9:
                thumbnailPanel9.setBorder(BorderFactory.createRaisedBevelBorder());
                break;
        }
        // A newSlot of -1 leaves all nine slots raised; the page listeners pass it to clear the
        // mark when the page changes.
        switch (newSlot) {
            case 1:
                thumbnailPanel1.setBorder(BorderFactory.createLoweredBevelBorder());
                break;
            case 2:
                thumbnailPanel2.setBorder(BorderFactory.createLoweredBevelBorder());
                break;
            case 3:
                thumbnailPanel3.setBorder(BorderFactory.createLoweredBevelBorder());
                break;
            case 4:
                thumbnailPanel4.setBorder(BorderFactory.createLoweredBevelBorder());
                break;
            case 5:
                thumbnailPanel5.setBorder(BorderFactory.createLoweredBevelBorder());
                break;
            case 6:
                thumbnailPanel6.setBorder(BorderFactory.createLoweredBevelBorder());
                break;
            case 7:
                thumbnailPanel7.setBorder(BorderFactory.createLoweredBevelBorder());
                break;
            case 8:
                thumbnailPanel8.setBorder(BorderFactory.createLoweredBevelBorder());
                break;
            case 9:
                thumbnailPanel9.setBorder(BorderFactory.createLoweredBevelBorder());
                break;
        }
        // Recorded even when newSlot matched no case, so a later call raises nothing for it.
        selectedSlot = newSlot;
    }

    /**
     * Fills motifList with the names of the subfolders of motifRoot, in the order listFiles
     * returns them; plain files are skipped.
     */
    private void loadFolders() {
        File dir = new File(motifRoot);
        File[] children = dir.listFiles();
        // The list is cleared before the null check, so a missing or unreadable root leaves it
        // empty rather than stale.
        motifList.removeAll();
        if (children == null)
            return;
        for (int i = 0; i < children.length; i++) {
            if (children[i].isDirectory())
                motifList.addItem(children[i].getName());
        }
    }

    /**
     * Redraws all nine views from pageOffset: each view gets the decoded image and path of its
     * file, or null for both when the page runs past the end of motifFiles, and then the range
     * label is updated.
     */
    final void refreshThumbnails() {
        String path = null;
        BufferedImage image = null;
        int count = 0;
        int i;
        // Runs ten times, from pageOffset to pageOffset + 9; the tenth position maps to no view in
        // the switch below.
        for (i = pageOffset; i <= pageOffset + 9; i++) {
            try {
                path = null;
                image = null;
                // Positions past the end keep image and path null, which clears that view. With 12
                // files and pageOffset 9, files 9 to 11 go to views 1 to 3 and views 4 to 9 are
                // cleared.
                if (i < motifFiles.size()) {
                    image = loadImage( path = (String) motifFiles.elementAt(i) );
                }
                // The view is chosen by the place on the page, so pageOffset fills the first.
                switch (i - pageOffset + 1) {
                    case 1:
                        thumbnailView1.showImage(image, path);
                        break;
                    case 2:
                        thumbnailView2.showImage(image, path);
                        break;
                    case 3:
                        thumbnailView3.showImage(image, path);
                        break;
                    case 4:
                        thumbnailView4.showImage(image, path);
                        break;
                    case 5:
                        thumbnailView5.showImage(image, path);
                        break;
                    case 6:
                        thumbnailView6.showImage(image, path);
                        break;
                    case 7:
                        thumbnailView7.showImage(image, path);
                        break;
                    case 8:
                        thumbnailView8.showImage(image, path);
                        break;
                    case 9:
                        thumbnailView9.showImage(image, path);
                        break;
                }
                count++;
            }
            catch (Exception e) {}

        }
        loadedCount = count;
        // Last 1-based number shown, capped at the list size: 12 files at pageOffset 9 read
        // "Motif: 10 To 12", 20 files at pageOffset 0 read "Motif: 1 To 9", and an empty list
        // reads "Motif: 1 To 0".
        int limit = pageOffset + 9 <= motifFiles.size() ? pageOffset + 9 : motifFiles.size();
        motifRangeLabel.setText("Motif: " + (pageOffset + 1) + " To " + limit);
    }

    /**
     * Decodes one BMP file with the JAI decoder and copies its raster into a new RGB image of the
     * same size. Any failure, such as a missing file or one that is not a BMP, returns null
     * instead of throwing.
     */
    static BufferedImage loadImage(String fileName) {
        try {
            // The null second argument passes no decode parameters.
            BMPImageDecoder decoder = new BMPImageDecoder(new FileInputStream(fileName), null);
            Raster raster = decoder.decodeAsRaster();
            BufferedImage img = new BufferedImage(raster.getWidth(),raster.getHeight(), BufferedImage.TYPE_INT_RGB);
            img.setData(raster);
            return img;
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * The preview is owned by this modal dialog, which would otherwise block it. It shows
     * currentImage as it stands, which may be null.
     */
    final void openGraph() {

        PreviewDialog preview = new PreviewDialog(this, currentImage);
        preview.showDialog();
    }

    /**
     * Returns the image held for preview, or null when none has been set.
     */
    public final BufferedImage getCurrentImage() {
        return currentImage;
    }

}
