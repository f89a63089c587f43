package com.a.a.swingui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollBar;
import javax.swing.JToolBar;

/**
 * Print window for the graph. The image is printed as point paper: every cell is a square of
 * scale points, ruled with the editor's grid colours, and the cell numbers stand along the top and
 * left edges. Page geometry is in points (1/72 inch); positions on the paper are counted in cells.
 */
public final class ExportDialog extends JFrame {
    private BorderLayout mainLayout = new BorderLayout();
    PreviewPanel preview = new PreviewPanel(this);
    private JToolBar toolBar = new JToolBar();
    private JButton printButton = new JButton();
    private JButton pageSetupButton = new JButton();
    private JLabel pageLabel = new JLabel();
    JComboBox pageList = new JComboBox();
    JScrollBar horizontalScrollBar = new JScrollBar();
    JScrollBar verticalScrollBar = new JScrollBar();
    PrinterJob printerJob;
    PageFormat pageFormat;
    BufferedImage image = null;
    /**
     * The selected page as it is printed: its tile of the image enlarged by scale, with the grid.
     */
    BufferedImage previewImage = null;
    int scale; // points per cell
    private Color majorColor, midColor, minorColor;
    int paperWidth, paperHeight; // the paper, in cells
    int originX, originY; // the cell where the grid starts on the paper
    int cellWidth, cellHeight; // cells per page
    int tileWidth, tileHeight; // cells of the page being drawn; less than a page at the image edge
    /**
     * Pages are numbered column by column: page i stands in column i / pagesDown of the page grid
     * and is the (i % pagesDown)-th page from the top. So pagesDown is the number of pages down the
     * image and pagesAcross the number of page columns across it.
     */
    int pagesDown, pagesAcross;
    int horizontalOffset, verticalOffset;

    public ExportDialog(BufferedImage image, int zoom, Color major, Color mid, Color minor) {
        try {
            this.image = image;
            scale = zoom;
            majorColor = major;
            midColor = mid;
            minorColor = minor;
            horizontalOffset = verticalOffset = 0;
            init();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Recomputes the paper, the grid origin, the cells per page and the page grid from pageFormat,
     * refills the page list and renders the first page.
     */
    final void updatePreview() {
        pageFormat = printerJob.validatePage(pageFormat);
        paperWidth = (int) pageFormat.getWidth() / scale;
        paperHeight = (int) pageFormat.getHeight() / scale;
        // The grid starts on a whole cell past the imageable margin and a 20-point band that holds
        // the cell numbers. It ends with the last whole cell inside the imageable area.
        originX = (int) Math.ceil((pageFormat.getImageableX() + 20) / scale);
        originY = (int) Math.ceil((pageFormat.getImageableY() + 20) / scale);
        cellWidth = (int) ((pageFormat.getImageableX() + pageFormat.getImageableWidth()) / scale) - originX;
        cellHeight = (int) ((pageFormat.getImageableY() + pageFormat.getImageableHeight()) / scale) - originY;
        // Ceiling division. An image 250 cells wide with 100 cells per page needs 3 page columns.
        pagesAcross = image.getWidth() / cellWidth;
        if (image.getWidth() % cellWidth != 0)
            pagesAcross++;
        pagesDown = image.getHeight() / cellHeight;
        if (image.getHeight() % cellHeight != 0)
            pagesDown++;
        horizontalScrollBar.setMinimum(0);
        horizontalScrollBar.setMaximum((int) pageFormat.getWidth());
        verticalScrollBar.setMinimum(0);
        verticalScrollBar.setMaximum((int) pageFormat.getHeight());
        pageList.removeAllItems();
        // Page columns are the outer loop, so an item's index is the page number that selectPage
        // and GraphPrintable expect. Items read "row X column".
        for (int i = 1; i <= pagesAcross; i++)
            for (int j = 1; j <= pagesDown; j++)
                pageList.addItem(Integer.valueOf(j).toString() + " X " + Integer.valueOf(i).toString());

        pageLabel.setText("Total Page: " + pagesDown + "X" + pagesAcross);
        pageList.setSelectedIndex(0);
        selectPage(pageList.getSelectedIndex());
    }

    /**
     * Renders page number page into previewImage, as GraphPrintable prints it.
     */
    final void selectPage(int page) {
        int x = page / pagesDown * cellWidth;
        int y = page % pagesDown * cellHeight;
        tileWidth = cellWidth;
        tileHeight = cellHeight;
        // The last page column and row take only what remains of the image.
        if (x + cellWidth > image.getWidth())
            tileWidth = image.getWidth() - x;
        if (y + cellHeight > image.getHeight())
            tileHeight = image.getHeight() - y;
        previewImage = new BufferedImage(tileWidth * scale, tileHeight * scale, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2d = (Graphics2D) previewImage.getGraphics();
        g2d.drawImage(image.getSubimage(x, y, tileWidth, tileHeight), 0, 0, tileWidth * scale, tileHeight * scale, this);
        drawOverlay(g2d, x, y);
        g2d.dispose();
    }

    /**
     * Rules the grid over an enlarged tile of tileWidth by tileHeight cells whose first cell is
     * image cell (x, y), and frames it. The line after every tenth image column or row takes the
     * major colour and the one after every fifth the mid colour, as in the editor, so the colours
     * run on from page to page. At 1 or 2 points per cell there is no room for lines, and only the
     * frame is drawn.
     */
    final void drawOverlay(Graphics2D g, int x, int y) {
        int w = tileWidth * scale;
        int h = tileHeight * scale;
        if (scale > 2) {
            for (int i = 1; i < tileWidth; i++) {
                if ((x + i) % 10 == 0)
                    g.setColor(majorColor);
                else if ((x + i) % 10 == 5)
                    g.setColor(midColor);
                else
                    g.setColor(minorColor);
                g.drawLine(i * scale, 0, i * scale, h);
            }
            for (int j = 1; j < tileHeight; j++) {
                if ((y + j) % 10 == 0)
                    g.setColor(majorColor);
                else if ((y + j) % 10 == 5)
                    g.setColor(midColor);
                else
                    g.setColor(minorColor);
                g.drawLine(0, j * scale, w, j * scale);
            }
        }
        g.setColor(Color.black);
        g.drawRect(0, 0, w - 1, h - 1);
    }

    /**
     * Numbers every tenth column line above the grid, from image column x over length columns.
     * offsetX and offsetY shift the paper (0 on the printed page).
     */
    final void drawHorizontalGuides(Graphics g, int x, int length, int offsetX, int offsetY) {
        g.setColor(Color.black);
        g.setFont(new Font("arial", Font.PLAIN, 8));
        FontMetrics metrics = g.getFontMetrics();
        int top = offsetY + originY * scale;
        for (int i = 0; i <= length; i++) {
            if ((x + i) % 10 == 0 && x + i > 0) {
                int lineX = offsetX + (originX + i) * scale;
                String number = String.valueOf(x + i);
                g.drawLine(lineX, top - 4, lineX, top);
                g.drawString(number, lineX - metrics.stringWidth(number) / 2, top - 6);
            }
        }
    }

    /**
     * Numbers every tenth row line left of the grid, from image row y over length rows. offsetY
     * shifts the paper vertically (0 on the printed page); the numbers keep their place across.
     */
    final void drawVerticalGuides(Graphics g, int y, int length, int offsetY) {
        g.setColor(Color.black);
        g.setFont(new Font("arial", Font.PLAIN, 8));
        FontMetrics metrics = g.getFontMetrics();
        int left = originX * scale;
        for (int j = 0; j <= length; j++) {
            if ((y + j) % 10 == 0 && y + j > 0) {
                int lineY = offsetY + (originY + j) * scale;
                String number = String.valueOf(y + j);
                g.drawLine(left - 4, lineY, left, lineY);
                g.drawString(number, left - 6 - metrics.stringWidth(number), lineY + metrics.getAscent() / 2);
            }
        }
    }

    /**
     * updatePreview runs before any listener is attached, so filling the page list here triggers
     * no page-select handler.
     */
    private void init() {
        this.printerJob = PrinterJob.getPrinterJob();
        printerJob.setJobName("Print Graph");
        pageFormat = printerJob.defaultPage();
        updatePreview();
        setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/gm.jpg")));
        this.getContentPane().setLayout(mainLayout);
        this.setSize(new Dimension(400, 300));
        this.setTitle("Print Graph");
        toolBar.setPreferredSize(new Dimension(20, 30));
        toolBar.setMaximumSize(new Dimension(20, 20));
        toolBar.setMinimumSize(new Dimension(20, 20));
        printButton.setToolTipText("Print");
        printButton.setPreferredSize(new Dimension(20, 20));
        printButton.setMaximumSize(new Dimension(20, 20));
        printButton.setMinimumSize(new Dimension(20, 20));
        horizontalScrollBar.setOrientation(JScrollBar.HORIZONTAL);
        pageLabel.setForeground(Color.black);
        pageLabel.setPreferredSize(new Dimension(120, 20));
        pageLabel.setMaximumSize(new Dimension(120, 20));
        pageLabel.setMinimumSize(new Dimension(120, 20));
        pageLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        pageList.setPreferredSize(new Dimension(100, 20));
        pageList.setMaximumSize(new Dimension(100, 20));
        pageList.setBackground(new Color(245, 255, 255));
        pageList.setMinimumSize(new Dimension(100, 20));
        pageSetupButton.setToolTipText("Page Setup");
        pageSetupButton.setPreferredSize(new Dimension(20, 20));
        pageSetupButton.setMaximumSize(new Dimension(20, 20));
        pageSetupButton.setMinimumSize(new Dimension(20, 20));
        toolBar.add(pageLabel, null);
        toolBar.add(pageList, null);
        toolBar.add(printButton);
        toolBar.add(pageSetupButton, null);
        this.getContentPane().add(horizontalScrollBar, BorderLayout.SOUTH);
        this.getContentPane().add(verticalScrollBar, BorderLayout.EAST);
        this.getContentPane().add(toolBar, BorderLayout.NORTH);
        this.getContentPane().add(preview, BorderLayout.CENTER);
        pageList.addActionListener(new PageSelectAction(this));
        pageSetupButton.addActionListener(new PageSetupAction(this));
        horizontalScrollBar.addAdjustmentListener(new HorizontalScrollListener2(this));
        verticalScrollBar.addAdjustmentListener(new VerticalScrollListener2(this));
        printButton.addActionListener(new PrintAction(this));
        printButton.setIcon(new ImageIcon(getClass().getResource("/img/print.jpg")));
        pageSetupButton.setIcon(new ImageIcon(getClass().getResource("/img/print_sett.jpg")));
    }

}
