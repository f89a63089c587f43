/*
 * Shows generated code in a Swing frame, one printed-page-sized page at a time, read from the text
 * file temp/code.txt. The constructor builds the toolbar, scroll bars and preview panel. It also
 * derives the page geometry from the PrinterJob's PageFormat and from font metrics taken from the
 * supplied image. setHeaders stores header and footer strings and re-reads the total line count
 * from totalLabel. display then computes the page count, loads the first page into pageLines and
 * shows the frame. goToPage reloads pageLines for the page typed into pageNumberField. The
 * listener objects are each handed this frame, and the package-private fields hold the state they
 * share with it.
 */
package com.a.a.editor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.PrintWriter;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JTextField;

/**
 * Used to display the generated code in the application
 */
public final  class CodeViewer extends JFrame{
  /**
   * Number of pages needed for totalLines, set by display and used by goToPage as the highest page
   * that can be selected.
   */
  int pageCount;
  int pageHeight;
  private int charsPerLine;
  /**
   * Total code line count, parsed from the text of totalLabel; it stays zero when that text is not
   * an integer, which gives zero pages.
   */
  private int totalLines;
  String tempFilePath = null;
  int imageableHeight;
  private BufferedImage scratchImage;
  private FontMetrics fontMetrics;
  private BorderLayout frameLayout = new BorderLayout();
  private PrintWriter writer;
  private JPanel toolbar = new JPanel();
  private JPanel centerPanel = new JPanel();
  private BorderLayout centerLayout = new BorderLayout();
  JScrollBar verticalScrollBar = new JScrollBar();
  JScrollBar horizontalScrollBar = new JScrollBar();
  JPanel pageView = new PreviewPanel(this);
  private JButton refreshButton = new JButton();
  private FlowLayout toolbarLayout = new FlowLayout();
  /**
   * Code lines that fit on one page between the top and bottom margins, derived in the constructor
   * from the imageable height and lineHeight.
   */
  int linesPerPage;
  int lineHeight;
  int lineOffset;
  int columnOffset;
  int topMargin;
  Font font = new Font("arial", Font.PLAIN ,10);
  PrinterJob printJob;
  PageFormat pageFormat;
  int pageWidth;
  int lineCount;
  int imageableX;
  int imageableY;
  int charWidth;
  private int imageableWidth;
  /**
   * Lines of the loaded page; only the first lineCount entries belong to it, because a short final
   * page leaves the later entries holding whatever an earlier load put there.
   */
  String[] pageLines;
  int currentPage;

  private JLabel pageCountLabel = new JLabel();
  JTextField pageNumberField = new JTextField();
  private JLabel currentPageLabel = new JLabel();

  private String unusedText = new String();
  String graphTitle = new String();
  String headerOption = new String();
  String headerText = new String();
  String footerText = new String();
  String pageNumOption = new String();
  private JButton printButton = new JButton();
  private JLabel totalLabel;
  private JButton saveButton = new JButton();
  private JButton nextButton = new JButton();
  private JButton prevButton = new JButton();
  private JButton closeButton = new JButton();

    /**
    * Creates the code viewer for the given page format
    */
    public CodeViewer(PrinterJob printJob, PageFormat pageFormat, BufferedImage bufImg, PrintWriter writer, JLabel totalLabel) {
    // If any setup step throws, for example ImageIcon failing on a missing image resource, the
    // remaining steps are skipped and only a stack trace is printed, so the constructor still
    // returns a partly configured frame.
    try  {
      // Set icon image
      setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/gm.jpg")));
      printButton.setIcon(new ImageIcon(getClass().getResource("/img/print.jpg")));
      printButton.setToolTipText("Print Code");
      saveButton.setIcon(new ImageIcon(getClass().getResource("/img/save.jpg")));
      closeButton.setIcon(new ImageIcon(getClass().getResource("/img/close.jpg")));
      closeButton.setToolTipText("Close");
      // Populate variables
      this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      this.setTitle("Code");
      saveButton.setToolTipText("Save Code");
      getContentPane().setLayout(frameLayout);
      this.setSize(new Dimension(509, 300));
      verticalScrollBar.addAdjustmentListener(new ScrollValueListener(this));
      horizontalScrollBar.setOrientation(JScrollBar.HORIZONTAL);
      horizontalScrollBar.addAdjustmentListener(new ScrollListener3(this));
      pageView.setBackground(Color.white);
      toolbar.setLayout(toolbarLayout);
      refreshButton.setToolTipText("Refresh");
      refreshButton.setPreferredSize(new Dimension(20, 20));
      refreshButton.setMaximumSize(new Dimension(20, 20));
      refreshButton.setMinimumSize(new Dimension(20, 20));
      refreshButton.addActionListener(new RefreshListener3(this));
      toolbarLayout.setVgap(0);
      pageCountLabel.setPreferredSize(new Dimension(150, 20));
      pageCountLabel.setForeground(new Color(0, 0, 41));
      pageCountLabel.setFont(new Font("Serif", Font.BOLD, 12));
      pageNumberField.setPreferredSize(new Dimension(40, 20));
      pageNumberField.setToolTipText("Enter Page Number");
      currentPageLabel.setText("Current Page: 1000");
      currentPageLabel.setForeground(new Color(0, 0, 25));
      currentPageLabel.setFont(new Font("Serif", Font.BOLD, 12));
      printButton.setPreferredSize(new Dimension(20, 20));
      printButton.setMaximumSize(new Dimension(20, 20));
      printButton.setMinimumSize(new Dimension(20, 20));
      printButton.addActionListener(new PrintActionListener(this));
      saveButton.setPreferredSize(new Dimension(20, 20));
      saveButton.setMaximumSize(new Dimension(20, 20));
      saveButton.setMinimumSize(new Dimension(20, 20));
      nextButton.setToolTipText("Next Page");
      nextButton.setPreferredSize(new Dimension(60, 20));
      nextButton.setMaximumSize(new Dimension(60, 20));
      nextButton.setMinimumSize(new Dimension(60, 20));
      nextButton.setText("Next");
      nextButton.addActionListener(new NextPageListener(this));
      prevButton.setMinimumSize(new Dimension(60, 20));
      prevButton.setMaximumSize(new Dimension(60, 20));
      prevButton.setToolTipText("Previous Page");
      prevButton.setPreferredSize(new Dimension(60, 20));
      prevButton.setText("Prev");
      closeButton.setPreferredSize(new Dimension(20, 20));
      closeButton.addActionListener(new CloseListener2(this));
      prevButton.addActionListener(new PreviousPageListener(this));
      saveButton.addActionListener(new SaveActionListener(this));
      // Set layout
      toolbarLayout.setAlignment(FlowLayout.LEFT);
      toolbarLayout.setHgap(0);
      centerPanel.setLayout(centerLayout);

      getContentPane().add(centerPanel, BorderLayout.CENTER);
      centerPanel.add(pageView, BorderLayout.CENTER);
      getContentPane().add(verticalScrollBar, BorderLayout.EAST);
      getContentPane().add(horizontalScrollBar, BorderLayout.SOUTH);
      getContentPane().add(toolbar, BorderLayout.NORTH);
      toolbar.add(pageCountLabel, null);
      toolbar.add(pageNumberField, null);
      toolbar.add(refreshButton, null);
      toolbar.add(prevButton, null);
      toolbar.add(nextButton, null);
      toolbar.add(currentPageLabel, null);
      toolbar.add(printButton, null);
      toolbar.add(saveButton, null);
      toolbar.add(closeButton, null);
      // Draw border
      pageView.setBorder(BorderFactory.createLoweredBevelBorder());

      // The image is kept only as a source of a Graphics object for measuring the font, so no
      // on-screen component is needed before the page size is known.
      this.scratchImage = bufImg;

      // Save references
      this.writer = null;
      this.printJob = printJob;
      this.pageFormat = pageFormat;
      this.totalLabel = totalLabel;

      // Initialize variables
      pageWidth = (int) pageFormat.getWidth();
      pageHeight = (int) pageFormat.getHeight();
      imageableX = (int) pageFormat.getImageableX();
      imageableY = (int) pageFormat.getImageableY();

      topMargin = 60;
      // Font metrics must be read before lineHeight, charWidth, linesPerPage and charsPerLine,
      // which all depend on them.
      fontMetrics = this.scratchImage.getGraphics().getFontMetrics(font);
      // Three extra pixels of spacing are added between lines, and this also reduces how many
      // lines fit on a page.
      lineHeight = fontMetrics.getHeight() + 3;
      // Width of "X" is used as a fixed character width; with a proportional font, wider or
      // narrower characters make charsPerLine only an estimate.
      charWidth = fontMetrics.stringWidth("X");
      imageableHeight = (int) pageFormat.getImageableHeight();
      imageableWidth = (int) pageFormat.getImageableWidth();
      // The top margin is reserved at both top and bottom; for example an imageable height of 648
      // and a lineHeight of 15 give (648 - 120) / 15 = 35 lines.
      linesPerPage = (imageableHeight - 2*topMargin)/lineHeight;
      // For example an imageable width of 468 and a charWidth of 6 give 78 characters per line.
      charsPerLine = imageableWidth / charWidth;
      pageLines = new String[linesPerPage];
      verticalScrollBar.setMinimum(0);
      // The scroll ranges are sized to one page of lines and one line of characters, plus two
      // units of slack.
      verticalScrollBar.setMaximum(linesPerPage + 2);
      horizontalScrollBar.setMaximum(0);
      horizontalScrollBar.setMaximum(charsPerLine + 2);
      currentPage = 1;
      refreshButton.setIcon(new ImageIcon(getClass().getResource("/img/refresh.jpg")));
      try {
        // Reads the same label as setHeaders, so a frame shown without calling setHeaders still
        // has a line count.
        totalLines = Integer.parseInt(totalLabel.getText());
      }catch(NumberFormatException e) {
        totalLines = 0;
      }
    }catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
  * Loads a preview page into the memory
  */
  final void loadPage(int no) {
    // Skips the first no lines of the file at tempFilePath, then copies up to linesPerPage lines
    // into pageLines, counting them in lineCount. Reaching end of file or any read error stops
    // early and keeps what was copied; no is a line offset, not a page number.
    int done = 0;
    // Load the next page
    try (BufferedReader reader = new BufferedReader(new FileReader(tempFilePath))) {
      String line = new String();
      lineCount = 0;
      while(lineCount < linesPerPage) {
        line = reader.readLine();
        if(line == null) {
          return;
        }
        if(done >= no) {
          pageLines[lineCount] = line;
          lineCount++;
        }
        done++;
      }
    }catch(Exception e) {
    }
  }
//-----------------------------------------------------------------------------
  /**
  * Loads a preview page into the memory
  */
  private void loadPageFromFile(int no, String path) {
    // Same as loadPage but reads the given path; goToPage passes linesPerPage * (page - 1), for
    // example 70 for page 3 at 35 lines per page.
    int done = 0;
    // Load the next page
    try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
      String line = new String();
      lineCount = 0;
      while(lineCount < linesPerPage) {
        line = reader.readLine();
        if(line == null) {
          return;
        }
        if(done >= no) {
          pageLines[lineCount] = line;
          lineCount++;
        }
        done++;
      }
    }catch(Exception e) {
    }
  }
  /**
  * Generates a new temporary file path
  */
  public static String newTempPath() {
    // Starts from a random number from 0 to 9999 and counts upward until no file of that name
    // exists under temp/ relative to the working directory. The file itself is not created. If a
    // File check throws, the number reached so far is still returned.
    int number = 12345;
    try {
      File file;
      // Find the next numbered filename that doesn't exist
      number = (int)(Math.random() * 10000);
      file = new File("temp/" + number + ".txt");
      while(file.exists()) {
        number++;
        file = new File("temp/" + number + ".txt");
      }
    }catch(Exception e) {
    }
    return "temp/" + number + ".txt";
  }
//-----------------------------------------------------------------------------
  /**
  * Displays the code
  */
  public final void display() {
    // Calculate number of pages
    pageCount = totalLines / linesPerPage;
    // Check if total lines is exactly divisible
    if((totalLines % linesPerPage) > 0) pageCount++;
    // Display the number of pages
    pageCountLabel.setText("No Page: " + String.valueOf(pageCount));
    // The first page is always taken from the fixed file temp/code.txt, starting at line offset 0,
    // and not from tempFilePath.
    loadPageFromFile(0, "temp/code.txt");
    // Show the current page number
    currentPageLabel.setText("Current Page: " + 1);
    pageNumberField.setText("1");
    // Show the frame
    setVisible(true);
  }
//-----------------------------------------------------------------------------
  public final void setHeaders(String graphTitle, String headerOption,
            String headerText, String footerText, String pageNumOption) {
    this.graphTitle = graphTitle;
    this.headerOption = headerOption;
    this.headerText = headerText;
    this.footerText = footerText;
    this.pageNumOption = pageNumOption;
    try{
      // The count is re-read here so that display, which divides it into pages, uses the label's
      // value at the time the headers are set; any non-integer text gives zero lines.
      totalLines = Integer.parseInt(totalLabel.getText());
    }catch(Exception e) {
      totalLines = 0;
    }
  }
//-----------------------------------------------------------------------------
  final void goToPage() {
    int page;
    try{
      // Text that is not an integer falls back to page 1, which is then loaded as long as there is
      // at least one page.
      page = Integer.parseInt(pageNumberField.getText());
    }catch(Exception e) {
      page = 1;
    }
    // Page numbers outside 1 to pageCount leave the current page unchanged.
    if(page > pageCount || page < 1) return;
    // Converts the one-based page number to a zero-based index, so the line offset is linesPerPage
    // times that index.
    page--;
    loadPageFromFile(linesPerPage * page, "temp/code.txt");
    currentPageLabel.setText("Current Page: " + (page + 1));
    currentPage = page + 1;
    pageNumberField.setText(String.valueOf(currentPage));
    pageView.repaint();
  }
}
