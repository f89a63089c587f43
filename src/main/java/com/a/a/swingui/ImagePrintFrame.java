/*
 * Shows a print preview of a bitmap and holds the layout state that the listeners, PreviewPanel2
 * and PagePrinter read straight from its package-private fields. The constructor turns the two
 * resolutions into pixel-to-point scales. init then takes the printer job's default page and calls
 * updatePageLayout, which works out paper size, margins, printable size and the tile grid, fills
 * the page selector and renders the first page. renderPage builds previewImage and sets drawWidth,
 * drawHeight and the alignment offsets, so it must run after updatePageLayout and before the panel
 * paints or a single page prints. Tile mode 1 cuts the scaled image into page-sized tiles; any
 * other mode puts it on one page, shrunk only when it is larger.
 */
package com.a.a.swingui;

import com.a.a.board.PrintLayoutOptions;
import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollBar;
import javax.swing.JToolBar;

public final class ImagePrintFrame extends JFrame {
    private BorderLayout mainLayout = new BorderLayout();
    PreviewPanel2 previewPanel = new PreviewPanel2(this);
    private JToolBar toolBar = new JToolBar();
    private JButton printButton = new JButton();
    private JButton settingsButton = new JButton();
    PrinterJob printerJob;
    PageFormat pageFormat;
    BufferedImage sourceImage = null;
    BufferedImage previewImage = null;
    /**
     * The alignment shift of previewImage inside the printable area, set by renderPage and read
     * when painting and when printing a single page.
     */
    int offsetX, offsetY;
    int marginX, marginY;
    /**
     * Tile counts down and across; renderPage maps a page index to row index % pageRows and column
     * index / pageRows.
     */
    int pageRows, pageCols;
    int pageWidth, pageHeight;
    /**
     * Size of previewImage in points; in tile mode it is at most pageWidth by pageHeight.
     */
    int drawWidth, drawHeight;
    int scrollX, scrollY;
    /**
     * Whole paper size in points, used as the scroll bars' maximum and for the panel's paper
     * outline.
     */
    int paperWidth, paperHeight;
    JScrollBar horizontalScroll = new JScrollBar();
    JScrollBar verticalScroll = new JScrollBar();
    private JLabel pageLabel = new JLabel();
    PrintLayoutOptions layoutOptions = new PrintLayoutOptions();
    JComboBox pageSelector = new JComboBox();
    double scaleX, scaleY; // factors from the given resolution to points (72 per inch)
    int resolutionX, resolutionY;

    public ImagePrintFrame(BufferedImage source, int rX, int rY) {
        try {
            resolutionX = rX;
            resolutionY = rY;
            sourceImage = source;
            scrollX = scrollY = 0;
            // A resolution of 144 gives 0.5, so a 1000 pixel width becomes 500 points; a
            // resolution of 0 keeps pixels as points.
            scaleX = resolutionX == 0 ? 1.0 : (double) 72 / resolutionX;
            scaleY = resolutionY == 0 ? 1.0 : (double) 72 / resolutionY;
            // The scales must be set before init, since updatePageLayout divides the scaled image
            // by the page size; an exception is printed and the frame is still built.
            init();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Relies on pageRows and the page sizes set by updatePageLayout; pageIndex is expected below
     * pageRows * pageCols.
     */
    public final void renderPage(int pageIndex) {
        int w = (int) (sourceImage.getWidth() * scaleX);
        int h = (int) (sourceImage.getHeight() * scaleY);
        // Pages run down each column first, matching the selector: with 3 rows, index 4 is row 1,
        // column 1, listed as "2 X 2".
        int r = pageIndex % pageRows;
        int c = pageIndex / pageRows;
        offsetY = 0;
        offsetX = 0;
        if (layoutOptions.getTileMode() == 1) {
            drawWidth = pageWidth;
            drawHeight = pageHeight;
            // The last column keeps only what is left: w = 1000 and pageWidth = 400 give column 2
            // a width of 1000 - 800 = 200 points.
            if ((c * pageWidth + pageWidth) > w) {
                drawWidth = (w - c * pageWidth);
            }
            if ((r * pageHeight + pageHeight) > h) {
                drawHeight = (h - r * pageHeight);
            }
            // Each tile resets both scroll bars to span the whole paper and scrolls back to 0.
            horizontalScroll.setMaximum(paperWidth);
            horizontalScroll.setMinimum(0);
            horizontalScroll.setValue(0);
            verticalScroll.setMaximum(paperHeight);
            verticalScroll.setMinimum(0);
            verticalScroll.setValue(0);
            // Each cell is drawn scaleX by scaleY points, the design shifted so the tile shows it
            // from point c*pageWidth, r*pageHeight on. A cell cut by the page edge ends on the next page.
            previewImage = new BufferedImage(drawWidth, drawHeight, BufferedImage.TYPE_INT_RGB);
            Graphics2D g2d = (Graphics2D) previewImage.getGraphics();
            g2d.drawImage(sourceImage,
                    new AffineTransform(scaleX, 0, 0, scaleY, -c * pageWidth, -r * pageHeight), this);
        } else if ((w > pageWidth) || (h > pageHeight)) {
            // The smaller ratio wins so that both sides fit: w = 800 and h = 600 on a 400 by 500
            // page give 0.5 against 0.83, so the image is 400 by 300.
            double scale = (double) pageHeight / h >= (double) pageWidth / w ? (double) pageWidth / w
                    : (double) pageHeight / h;
            AffineTransform trans = new AffineTransform();
            trans.scale(scale, scale);
            // trans ends up as scale*scaleX by scale*scaleY, so source pixels go to points and are
            // shrunk in one step.
            trans.setToScale(scale * scaleX, scale * scaleY);
            drawWidth = (int) (scale * w);
            drawHeight = (int) (scale * h);
            try {
                // sourceImage is replaced by a copy that is encoded as JPEG at quality 1.0 into
                // imgtmp.jpg in the working directory and decoded back. Later renders and tiled
                // printing use this copy, and any exception is swallowed.
                File sourcef = new File("imgtmp.jpg");
                FileOutputStream fos = new FileOutputStream(sourcef);
                JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(fos);
                JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(sourceImage);
                param.setQuality(1.0f, false);
                encoder.setJPEGEncodeParam(param);
                encoder.encode(sourceImage);
                sourceImage = null;
                sourceImage = JPEGCodec.createJPEGDecoder(new FileInputStream(sourcef)).decodeAsBufferedImage();
            } catch (Exception ex) {
            }
            previewImage = new BufferedImage(drawWidth, drawHeight, BufferedImage.TYPE_INT_RGB);
            Graphics2D g2d = (Graphics2D) previewImage.getGraphics();
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
            g2d.setStroke(new BasicStroke(5.01f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER));

            g2d.drawImage(sourceImage, trans, this);
            g2d.dispose();
        } else {
            // A design that fits is drawn at its size in points.
            drawWidth = w;
            drawHeight = h;
            previewImage = new BufferedImage(drawWidth, drawHeight, BufferedImage.TYPE_INT_RGB);
            previewImage.getGraphics().drawImage(sourceImage, 0, 0, drawWidth, drawHeight, this);
        }
        // Alignment 2 centres and 1 pushes to the right; any other value leaves 0. A pageWidth of
        // 400 and a drawWidth of 200 give 100 centred or 200 on the right, and there is no shift
        // when the image fills the page.
        if (layoutOptions.getHorizontalAlignment() == 2)
            offsetX = pageWidth > drawWidth ? (pageWidth - drawWidth) / 2 : 0;
        else if (layoutOptions.getHorizontalAlignment() == 1)
            offsetX = pageWidth > drawWidth ? pageWidth - drawWidth : 0;
        // The same rule down the page, where 1 pushes to the bottom.
        if (layoutOptions.getVerticalAlignment() == 2)
            offsetY = pageHeight > drawHeight ? (pageHeight - drawHeight) / 2 : 0;
        else if (layoutOptions.getVerticalAlignment() == 1)
            offsetY = pageHeight > drawHeight ? pageHeight - drawHeight : 0;

    }

    final void updatePageLayout() {
        // validatePage adjusts the format to what the printer allows before any size is read from
        // it.
        pageFormat = printerJob.validatePage(pageFormat);
        paperWidth = (int) pageFormat.getWidth();
        paperHeight = (int) pageFormat.getHeight();
        // Margins move in 1 point and sizes shrink by 3. This makes the panel's lightGray frame,
        // drawn at marginX with width pageWidth + 2, end exactly at imageableX + imageableWidth,
        // with the image one point inside it.
        marginX = (int) pageFormat.getImageableX() + 1;
        marginY = (int) pageFormat.getImageableY() + 1;
        pageWidth = (int) pageFormat.getImageableWidth() - 3;
        pageHeight = (int) pageFormat.getImageableHeight() - 3;
        // Rows round the scaled height up over the page: 1000 points over 648 gives 1 with 352
        // left over, so 2 rows. The int cast drops any remainder below one point.
        pageRows = (int) (sourceImage.getHeight() * scaleY / pageHeight);
        if ((int) (sourceImage.getHeight() * scaleY % pageHeight) != 0)
            pageRows++;
        pageCols = (int) (sourceImage.getWidth() * scaleX / pageWidth);
        if ((int) (sourceImage.getWidth() * scaleX % pageWidth) != 0)
            pageCols++;
        // Tile mode 0 prints one page whatever the image size.
        if (layoutOptions.getTileMode() == 0) {
            pageRows = 1;
            pageCols = 1;
        }
        // Items are listed column by column as "row X column", so a list index equals the page
        // index that renderPage expects.
        pageSelector.removeAllItems();
        for (int i = 1; i <= pageCols; i++)
            for (int j = 1; j <= pageRows; j++)
                pageSelector.addItem(Integer.valueOf(j).toString() + " X " + Integer.valueOf(i).toString());

        pageLabel.setText("Total Page: " + pageRows + "X" + pageCols);
        pageSelector.setSelectedIndex(0);
        // Page 0 is rendered directly, which also covers the first call from init, made before any
        // listener is attached to the selector.
        renderPage(pageSelector.getSelectedIndex());

    }

    private void init() {
        this.printerJob = PrinterJob.getPrinterJob();
        printerJob.setJobName("Print Design");
        // printerJob and pageFormat must exist before updatePageLayout, which uses both; the
        // components are configured after it.
        pageFormat = printerJob.defaultPage();
        updatePageLayout();
        setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/gm.jpg")));
        this.getContentPane().setLayout(mainLayout);
        this.setSize(new Dimension(400, 300));
        this.setTitle("Print Image");
        toolBar.setPreferredSize(new Dimension(20, 30));
        toolBar.setMaximumSize(new Dimension(20, 20));
        toolBar.setMinimumSize(new Dimension(20, 20));
        printButton.setToolTipText("Print");
        printButton.setPreferredSize(new Dimension(20, 20));
        printButton.setMaximumSize(new Dimension(20, 20));
        printButton.setMinimumSize(new Dimension(20, 20));
        horizontalScroll.setOrientation(JScrollBar.HORIZONTAL);
        pageLabel.setForeground(Color.black);
        pageLabel.setPreferredSize(new Dimension(120, 20));
        pageLabel.setMaximumSize(new Dimension(120, 20));
        pageLabel.setMinimumSize(new Dimension(120, 20));
        pageLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        pageSelector.setPreferredSize(new Dimension(100, 20));
        pageSelector.setMaximumSize(new Dimension(100, 20));
        pageSelector.setBackground(new Color(245, 255, 255));
        pageSelector.setMinimumSize(new Dimension(100, 20));
        settingsButton.setToolTipText("Print Setting");
        settingsButton.setPreferredSize(new Dimension(20, 20));
        settingsButton.setMaximumSize(new Dimension(20, 20));
        settingsButton.setMinimumSize(new Dimension(20, 20));
        toolBar.add(pageLabel, null);
        toolBar.add(pageSelector, null);
        toolBar.add(printButton);
        toolBar.add(settingsButton, null);
        this.getContentPane().add(horizontalScroll, BorderLayout.SOUTH);
        this.getContentPane().add(verticalScroll, BorderLayout.EAST);
        this.getContentPane().add(toolBar, BorderLayout.NORTH);
        this.getContentPane().add(previewPanel, BorderLayout.CENTER);
        // Listeners are attached last, so the scroll bar and selector changes made by the first
        // layout reach no listener.
        pageSelector.addActionListener(new PageSelectListener(this));
        settingsButton.addActionListener(new PrintSettingListener(this));
        horizontalScroll.addAdjustmentListener(new HorizontalScrollListener3(this));
        verticalScroll.addAdjustmentListener(new VerticalScrollListener3(this));
        printButton.addActionListener(new PrintButtonListener(this));
        printButton.setIcon(new ImageIcon(getClass().getResource("/img/print.jpg")));
        settingsButton.setIcon(new ImageIcon(getClass().getResource("/img/print_sett.jpg")));
    }

}
