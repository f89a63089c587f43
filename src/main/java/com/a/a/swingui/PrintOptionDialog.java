package com.a.a.swingui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Modal dialog for print options. Callers show it, then read isConfirmed and the getters once it
 * is hidden.
 */
public final class PrintOptionDialog extends JDialog
{
  private JPanel mainPanel = new JPanel();
  private JLabel titleLabel = new JLabel();
  private JPanel graphFilePanel = new JPanel();
  private JPanel headerPanel = new JPanel();
  private JPanel footerPanel = new JPanel();
  JCheckBox printGraphNameCheck = new JCheckBox();
  JRadioButton headerGraphRadio = new JRadioButton();
  JTextField headerText = new JTextField();
  JTextField footerText = new JTextField();
  private JButton okButton = new JButton();
  private JButton cancelButton = new JButton();
  JRadioButton footerGraphRadio = new JRadioButton();
  private ButtonGroup graphGroup = new ButtonGroup();
  JCheckBox printHeaderCheck = new JCheckBox();
  JCheckBox printFooterCheck = new JCheckBox();
  boolean confirmed = false;
  private JCheckBox printImageCheck = new JCheckBox();
  JRadioButton pageNumHeaderRadio = new JRadioButton();
  JRadioButton pageNumFooterRadio = new JRadioButton();
  JCheckBox printPageNoCheck = new JCheckBox();
  private JPanel pageNumberPanel = new JPanel();
  private ButtonGroup pageNumGroup = new ButtonGroup();

  /**
   * The dialog is always modal and has no owner, whatever frame and modal are passed in.
   */
  private PrintOptionDialog(Frame frame, String title, boolean modal)
  {
    super((Frame) null, title, true);

    try
    {
      PrintOptionDialog dialog = this;

      // mainPanel has no layout manager, so each child added to it needs setBounds. Without bounds
      // a child stays at zero size and does not show.
      mainPanel.setLayout(null);
      dialog.mainPanel.setSize(570, 400);
      // The sub-panels use FlowLayout with no gaps, so each checkbox and its radios sit centred in
      // one row.
      dialog.headerPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
      dialog.footerPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
      dialog.pageNumberPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
      dialog.graphFilePanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
      dialog.setResizable(false);
      dialog.titleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
      dialog.titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
      dialog.titleLabel.setForeground(new Color(21, 24, 135));
      dialog.titleLabel.setFont(new Font("Dialog", Font.BOLD, 14));
      dialog.headerPanel.setMaximumSize(new Dimension(397, 74));
      dialog.headerPanel.setBackground(new Color(200, 200, 200));
      dialog.headerPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLoweredBevelBorder(), "Page Header"));
      dialog.footerPanel.setPreferredSize(new Dimension(397, 74));
      dialog.footerPanel.setMaximumSize(new Dimension(397, 74));
      dialog.footerPanel.setBackground(new Color(200, 200, 200));
      dialog.footerPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLoweredBevelBorder(), "Page Footer"));
      dialog.footerPanel.setMinimumSize(new Dimension(397, 74));
      dialog.okButton.setText("OK");
      dialog.okButton.addActionListener(new OkListener2(dialog));
      dialog.cancelButton.addActionListener(new CancelListener3(dialog));
      dialog.cancelButton.setText("Cancel");
      dialog.footerGraphRadio.setBackground(new Color(200, 200, 200));
      // Position radios start disabled. They are enabled only while their checkbox is ticked,
      // either by the toggle listeners or by setOptions.
      dialog.footerGraphRadio.setEnabled(false);
      dialog.footerGraphRadio.setFont(new Font("Dialog", Font.BOLD, 12));
      dialog.printHeaderCheck.setBackground(new Color(200, 200, 200));
      dialog.printHeaderCheck.setText("Print Header");
      dialog.printHeaderCheck.setFont(new Font("Dialog", Font.BOLD, 12));
      dialog.printFooterCheck.setBackground(new Color(200, 200, 200));
      dialog.printFooterCheck.setText("Print Footer");
      dialog.printFooterCheck.setFont(new Font("Dialog", Font.BOLD, 12));
      dialog.printImageCheck.setBackground(new Color(200, 200, 200));
      dialog.printImageCheck.setText("Print Image");
      dialog.printImageCheck.setFont(new Font("Dialog", Font.BOLD, 12));
      dialog.pageNumHeaderRadio.setBackground(new Color(200, 200, 200));
      dialog.pageNumHeaderRadio.setEnabled(false);
      dialog.pageNumHeaderRadio.setText("Header");
      dialog.pageNumHeaderRadio.setFont(new Font("Dialog", Font.BOLD, 12));
      dialog.pageNumFooterRadio.setBackground(new Color(200, 200, 200));
      dialog.pageNumFooterRadio.setEnabled(false);
      dialog.pageNumFooterRadio.setFont(new Font("Dialog", Font.BOLD, 12));
      dialog.printPageNoCheck.setBackground(new Color(200, 200, 200));
      dialog.printPageNoCheck.setText("Print Page No");
      dialog.printPageNoCheck.setFont(new Font("Dialog", Font.BOLD, 12));
      dialog.pageNumberPanel.setBackground(new Color(200, 200, 200));
      dialog.pageNumberPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLoweredBevelBorder(), "Page Number"));
      dialog.footerGraphRadio.setText("Footer");
      dialog.printGraphNameCheck.setBackground(new Color(200, 200, 200));
      dialog.printGraphNameCheck.setText("Print Graph File Name and Path");
      dialog.printGraphNameCheck.setFont(new Font("Dialog", Font.BOLD, 12));
      dialog.headerGraphRadio.setBackground(new Color(200, 200, 200));
      dialog.headerGraphRadio.setEnabled(false);
      dialog.headerGraphRadio.setText("Header");
      dialog.headerGraphRadio.setFont(new Font("Dialog", Font.BOLD, 12));
      dialog.graphFilePanel.setBackground(new Color(200, 200, 200));
      dialog.mainPanel.setBackground(new Color(200, 200, 200));
      dialog.getContentPane().add(dialog.mainPanel, null);
      dialog.titleLabel.setText("Print Option For Code generation");
      // Rows stack inside the 570x400 main panel: title at y 8, graph file 55, page number 110,
      // image check 165, header 190, footer 245 and buttons 335.
      dialog.titleLabel.setBounds(new Rectangle(6, 8, 550, 30));
      dialog.graphFilePanel.setBounds(new Rectangle(6, 55, 550, 50));
      dialog.pageNumberPanel.setBounds(new Rectangle(6, 110, 550, 50));
      dialog.printImageCheck.setBounds(new Rectangle(202, 165, 100, 20));
      dialog.headerPanel.setBounds(new Rectangle(6, 190, 550, 50));
      dialog.footerPanel.setBounds(new Rectangle(6, 245, 550, 50));
      dialog.okButton.setBounds(new Rectangle(184, 335, 85, 28));
      dialog.cancelButton.setBounds(new Rectangle(300, 335, 85, 28));
      dialog.mainPanel.add(dialog.titleLabel, null);
      dialog.mainPanel.add(dialog.graphFilePanel, null);
      dialog.graphFilePanel.add(dialog.printGraphNameCheck, null);
      dialog.graphFilePanel.add(dialog.headerGraphRadio, null);
      dialog.graphFilePanel.add(dialog.footerGraphRadio, null);
      // Preferred widths matter here because FlowLayout sizes the text fields from them.
      dialog.headerText.setPreferredSize(new Dimension(400, 25));
      dialog.footerText.setPreferredSize(new Dimension(400, 25));
      dialog.mainPanel.add(dialog.headerPanel, null);
      dialog.headerPanel.add(dialog.printHeaderCheck, null);
      dialog.headerPanel.add(dialog.headerText, null);
      dialog.mainPanel.add(dialog.footerPanel, null);
      dialog.footerPanel.add(dialog.printFooterCheck, null);
      dialog.footerPanel.add(dialog.footerText, null);
      dialog.mainPanel.add(dialog.okButton, null);
      dialog.mainPanel.add(dialog.cancelButton, null);
      dialog.mainPanel.add(dialog.printImageCheck, null);
      dialog.mainPanel.add(dialog.pageNumberPanel, null);
      dialog.pageNumberPanel.add(dialog.printPageNoCheck, null);
      dialog.pageNumberPanel.add(dialog.pageNumHeaderRadio, null);
      dialog.pageNumberPanel.add(dialog.pageNumFooterRadio, null);
      dialog.mainPanel.setBorder(BorderFactory.createRaisedBevelBorder());
      dialog.graphFilePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLoweredBevelBorder(), "Graph file name"));
      // Each ButtonGroup makes Header and Footer exclusive within its row. With neither radio
      // selected, the matching is...Selected getter returns false.
      dialog.graphGroup.add(dialog.headerGraphRadio);
      dialog.graphGroup.add(dialog.footerGraphRadio);
      dialog.pageNumFooterRadio.setText("Footer");
      dialog.pageNumGroup.add(dialog.pageNumHeaderRadio);
      dialog.pageNumGroup.add(dialog.pageNumFooterRadio);
      // Two listeners on this checkbox apply the same enabling rule. Both run on every click and
      // leave the radios in the same state.
      dialog.printPageNoCheck.addActionListener(new PageNoToggleListener(dialog));
      dialog.printGraphNameCheck.addActionListener(new GraphNameToggleListener(dialog));
      dialog.printPageNoCheck.addActionListener(new PageNoEnableListener(dialog));
      dialog.printHeaderCheck.addActionListener(new HeaderTextToggleListener(dialog));
      dialog.printFooterCheck.addActionListener(new FooterTextToggleListener(dialog));
      // Preferred size is set before pack, so pack sizes the window to 580x400.
      dialog.setPreferredSize(new Dimension(580, 400));
      pack();
    }
    catch(Exception exception)
    {
      // A setup failure is only printed. The dialog is still returned, possibly partly built.
      exception.printStackTrace();
    }
  }

  /**
   * Always titled "Print Option", modal, and without an owner.
   */
  public PrintOptionDialog()
  {
    this(null, "Print Option", true);
  }

  /**
   * True only after OK. Cancel sets it to false. Closing the window any other way keeps the
   * previous value.
   */
  public final boolean isConfirmed()
  {
    return confirmed;
  }

  public final boolean isPrintHeader()
  {
    return printHeaderCheck.isSelected();
  }

  public final boolean isPrintFooter()
  {
    return printFooterCheck.isSelected();
  }

  /**
   * Unticking Print Header clears the field, so this then returns "".
   */
  public final String getHeaderText()
  {
    return headerText.getText();
  }

  public final String getFooterText()
  {
    return footerText.getText();
  }

  public final boolean isPrintGraphName()
  {
    return printGraphNameCheck.isSelected();
  }

  /**
   * Only meaningful when isPrintGraphName is true. False means the footer was chosen or nothing
   * was selected.
   */
  public final boolean isHeaderGraphSelected()
  {
    return headerGraphRadio.isSelected();
  }

  /**
   * Positions are "head" or "foot" (anything else turns the option off);
   * a header or footer text of "none" turns that text off.
   */
  public final void setOptions(String graphHeaderFooter, String headerValue, String footerValue, String pageNoHeaderFooter, String printImage)
  {
    // All five arguments must be non-null because equals is called on each. For an unknown
    // position the radios are disabled, but the group keeps whatever selection it had before.
    if(graphHeaderFooter.equals("head"))
    {
      headerGraphRadio.setEnabled(true);
      footerGraphRadio.setEnabled(true);
      printGraphNameCheck.setSelected(true);
      headerGraphRadio.setSelected(true);
    }
    else if(graphHeaderFooter.equals("foot"))
    {
      headerGraphRadio.setEnabled(true);
      footerGraphRadio.setEnabled(true);
      printGraphNameCheck.setSelected(true);
      footerGraphRadio.setSelected(true);
    }
    else
    {
      printGraphNameCheck.setSelected(false);
      headerGraphRadio.setEnabled(false);
      footerGraphRadio.setEnabled(false);
    }

    // Any value except "none", including "", ticks Print Header and puts the value into the field.
    if(!headerValue.equals("none"))
    {
      printHeaderCheck.setSelected(true);
      headerText.setEditable(true);
      headerText.setText(headerValue);
    }
    else
    {
      printHeaderCheck.setSelected(false);
      headerText.setEditable(false);
      headerText.setText("");
    }

    if(!footerValue.equals("none"))
    {
      printFooterCheck.setSelected(true);
      footerText.setEditable(true);
      footerText.setText(footerValue);
    }
    else
    {
      printFooterCheck.setSelected(false);
      footerText.setEditable(false);
      footerText.setText("");
    }

    // Same rule as the graph file name: "head", "foot", or off.
    if(pageNoHeaderFooter.equals("head"))
    {
      printPageNoCheck.setSelected(true);
      pageNumHeaderRadio.setEnabled(true);
      pageNumFooterRadio.setEnabled(true);
      pageNumHeaderRadio.setSelected(true);
    }
    else if(pageNoHeaderFooter.equals("foot"))
    {
      printPageNoCheck.setSelected(true);
      pageNumHeaderRadio.setEnabled(true);
      pageNumFooterRadio.setEnabled(true);
      pageNumFooterRadio.setSelected(true);
    }
    else
    {
      printPageNoCheck.setSelected(false);
      pageNumHeaderRadio.setEnabled(false);
      pageNumFooterRadio.setEnabled(false);
    }

    // Only the exact lower-case string "true" ticks Print Image.
    if(printImage.equals("true"))
    {
      printImageCheck.setSelected(true);
    }
    else
    {
      printImageCheck.setSelected(false);
    }
  }

  public final boolean isPrintImage()
  {
    return printImageCheck.isSelected();
  }

  public final boolean isPrintPageNo()
  {
    return printPageNoCheck.isSelected();
  }

  /**
   * Like isHeaderGraphSelected, false covers both "footer" and "nothing selected".
   */
  public final boolean isPageNumHeader()
  {
    return pageNumHeaderRadio.isSelected();
  }

}
