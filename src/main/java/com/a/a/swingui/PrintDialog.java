/*
 * Builds a print-options dialog and holds what the user chose. jbInit lays out two radio buttons,
 * a From/To page range and an All/Odd/Even combo. It also attaches listener objects that write
 * straight back into the package-private fields. PrintOkListener fills rangeMode, fromPage,
 * toPage, printOption and approved, then hides the dialog, while PrintCancelListener clears
 * approved. Callers show the dialog and read the getters once it is hidden.
 */
package com.a.a.swingui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Dialog for Printing option
 */
public final class PrintDialog
    extends JDialog {

  private BorderLayout borderLayout = new BorderLayout();
  private JPanel contentPanel = new JPanel();
  private JLabel titleLabel = new JLabel();
  private JPanel centerPanel = new JPanel();
  private JPanel buttonPanel = new JPanel();
  private JButton okButton = new JButton();
  private JButton cancelButton = new JButton();
  private JPanel rangePanel = new JPanel();
  /**
   * These are package-private because the range and OK listeners read and change them directly.
   */
  JRadioButton allPagesButton = new JRadioButton();
  JRadioButton currentPageButton = new JRadioButton();
  private JLabel printLabel = new JLabel();
  JComboBox printRangeCombo = new JComboBox();
  private GridLayout rangeLayout = new GridLayout();
  private JPanel pageRangePanel = new JPanel();
  private JLabel pageFromLabel = new JLabel();
  private JLabel pageToLabel = new JLabel();
  /**
   * These hold the raw page numbers, which PrintOkListener parses only when neither radio button
   * is selected.
   */
  JTextField toField = new JTextField();
  JTextField fromField = new JTextField();

  private FlowLayout pageRangeLayout = new FlowLayout();

  private JLabel spacerLabel = new JLabel();

  private FlowLayout buttonLayout = new FlowLayout();
  /**
   * 0 means all pages, 1 the current page and 2 the typed fromPage to toPage range, as set by
   * PrintOkListener. It stays 0 until OK changes it.
   */
  int rangeMode;
  /**
   * These keep the last parsed numbers, which form a valid pair only when rangeMode is 2.
   */
  int fromPage;
  int toPage;
  /**
   * This is the selected index of printRangeCombo: 0 all, 1 odd and 2 even pages, in the order the
   * items are added.
   */
  byte printOption;
  /**
   * True after OK and false after Cancel. OK sets it before validating the range, so it can be
   * true while the dialog is still open.
   */
  boolean approved;

  /**
   * With no owner, an empty title and non-modal, showing this dialog does not block the caller.
   */
  public PrintDialog() {
    this( (Frame)null, "", false);
  }

  public PrintDialog(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    // A layout failure is printed and ignored, so the dialog is still built, possibly only partly
    // laid out.
    try {
      jbInit();
      // pack runs after jbInit, so it applies the 500x400 preferred size that jbInit sets at its
      // end.
      pack();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * Builds the component tree and wires the listeners. The constructor calls it once, before pack.
   */
  private void jbInit() throws Exception {
    contentPanel.setLayout(borderLayout);
    titleLabel.setText("Print Option");
    titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
    titleLabel.setOpaque(true);
    titleLabel.setBackground(new Color(110, 147, 185));
    titleLabel.setForeground(new Color(0, 0, 84));
    titleLabel.setFont(new java.awt.Font("Serif", Font.BOLD, 16));
    centerPanel.setBackground(new Color(110, 147, 185));
    buttonPanel.setBackground(new Color(110, 147, 185));
    buttonPanel.setLayout(buttonLayout);
    // With a null layout, rangePanel, printLabel and printRangeCombo get position and size only
    // from the setBounds calls below. Without those calls they stay zero-sized.
    centerPanel.setLayout(null);
    okButton.setPreferredSize(new Dimension(80, 25));
    okButton.setMaximumSize(new Dimension(80, 25));
    okButton.setBackground(new Color(110, 155, 189));
    okButton.setMinimumSize(new Dimension(80, 25));
    okButton.setText("OK");
    okButton.setForeground(new Color(0, 0, 86));
    okButton.setFont(new java.awt.Font("Serif", Font.BOLD, 14));
    cancelButton.setPreferredSize(new Dimension(80, 25));
    cancelButton.setMaximumSize(new Dimension(80, 25));
    cancelButton.setBackground(new Color(110, 155, 189));
    cancelButton.setMinimumSize(new Dimension(80, 25));
    cancelButton.setText("Cancel");
    cancelButton.setForeground(new Color(0, 0, 86));
    cancelButton.setFont(new java.awt.Font("Serif", Font.BOLD, 14));
    cancelButton.addActionListener(new PrintCancelListener(this));
    allPagesButton.setBackground(new Color(110, 147, 185));
    allPagesButton.setText("All Page");
    allPagesButton.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
    currentPageButton.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
    printLabel.setText("Print");
    printLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    printLabel.setForeground(new Color(0, 0, 100));
    printLabel.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
    printRangeCombo.setBackground(new Color(254, 251, 241));
    printRangeCombo.setForeground(new Color(0, 0, 100));
    printRangeCombo.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));

    // One column of three rows, filled in add order: All Page, Current Page, then the From/To row.
    rangeLayout.setHgap(25);
    rangeLayout.setColumns(1);
    rangeLayout.setRows(3);

    pageRangePanel.setBackground(new Color(110, 147, 185));
    pageRangePanel.setLayout(pageRangeLayout);
    pageFromLabel.setText("Page From");
    pageFromLabel.setForeground(new Color(0, 0, 100));
    pageFromLabel.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
    pageToLabel.setText("Page To");
    pageToLabel.setForeground(new Color(0, 0, 100));
    pageToLabel.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
    toField.setPreferredSize(new Dimension(50, 25));
    toField.setMaximumSize(new Dimension(50, 25));
    toField.setMinimumSize(new Dimension(50, 25));
    toField.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
    fromField.setPreferredSize(new Dimension(50, 25));
    fromField.setMaximumSize(new Dimension(50, 25));
    fromField.setMinimumSize(new Dimension(50, 25));
    fromField.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
    spacerLabel.setPreferredSize(new Dimension(100, 25));
    spacerLabel.setMaximumSize(new Dimension(100, 25));
    spacerLabel.setMinimumSize(new Dimension(100, 25));
    buttonLayout.setVgap(25);
    currentPageButton.setBackground(new Color(110, 147, 185));
    currentPageButton.setText("Current Page");
    rangePanel.setBackground(new Color(110, 147, 185));
    this.getContentPane().add(contentPanel);
    contentPanel.add(titleLabel, BorderLayout.NORTH);
    contentPanel.add(centerPanel, BorderLayout.CENTER);
    rangePanel.add(allPagesButton, null);
    rangePanel.add(currentPageButton, null);
    rangePanel.add(pageRangePanel, null);
    pageRangePanel.add(pageFromLabel, null);
    pageRangePanel.add(fromField, null);
    pageRangePanel.add(pageToLabel, null);
    pageRangePanel.add(toField, null);
    pageRangePanel.add(spacerLabel, null);
    rangePanel.setBounds(0, 29, 365, 108);
    printLabel.setBounds(62, 153, 41, 18);
    printRangeCombo.setBounds(106, 150, 165, 24);
    centerPanel.add(rangePanel);
    centerPanel.add(printLabel);
    centerPanel.add(printRangeCombo);

    contentPanel.add(buttonPanel, BorderLayout.SOUTH);
    buttonPanel.add(okButton, null);
    buttonPanel.add(cancelButton, null);
    rangePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.darkGray,
        2), "Print Range"));
    rangePanel.setForeground(new Color(0, 0, 100));
    rangePanel.setLayout(rangeLayout);
    // The item order fixes printOption as index 0 All, 1 Odd and 2 Even, so reordering these
    // changes what callers receive.
    printRangeCombo.addItem("All Page");
    printRangeCombo.addItem("Odd Page");
    printRangeCombo.addItem("Even Page");
    printRangeCombo.setSelectedIndex(0);

    // Only these listeners keep the choices exclusive. All Page clears Current Page and the
    // fields, Current Page clears All Page and the fields, and focusing fromField clears both
    // buttons. Only fromField has the focus listener.
    okButton.addActionListener(new PrintOkListener(this));
    fromField.addFocusListener(new RangeFocusListener(this));
    allPagesButton.addActionListener(new ClearRangeCurrentListener(this));
    currentPageButton.addActionListener(new ClearRangeAllListener(this));

    this.setPreferredSize(new Dimension(500, 400));
    this.setSize(500, 400);
  }

  /**
   * Read after the dialog is hidden; the value is 0, 1 or 2 as described at rangeMode.
   */
  public final int getRangeMode() {
    return rangeMode;
  }

  public final int getFromPage() {
    return fromPage;
  }

  public final int getToPage() {
    return toPage;
  }

  public final byte getPrintOption() {
    return printOption;
  }

  /**
   * False on a fresh dialog and after Cancel, so check it before relying on the other getters.
   */
  public final boolean isApproved() {
    return approved;
  }
}
