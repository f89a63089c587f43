/*
 * A modal dialog of print options laid out with absolute bounds: where to print the graph file
 * name and the page number, header and footer text, and whether to print the image. setOptions
 * loads saved settings, given as strings, into the controls. The toggle listeners keep each text
 * field or radio pair usable only while its check box is set. OK and Cancel set confirmed and hide
 * the dialog, which lets setVisible(true) return; the caller then reads isConfirmed and the
 * getters. Closing the window from its frame leaves confirmed at its previous value, which is
 * false on first use.
 */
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
  /**
   * Makes the header and footer choice for the graph name exclusive; no button in it is selected
   * until one is chosen.
   */
  private ButtonGroup graphGroup = new ButtonGroup();
  JCheckBox printHeaderCheck = new JCheckBox();
  JCheckBox printFooterCheck = new JCheckBox();
  /**
   * Set to true by OkListener2 and false by CancelListener3; starts false.
   */
  boolean confirmed = false;
  private JCheckBox printImageCheck = new JCheckBox();
  JRadioButton pageNumHeaderRadio = new JRadioButton();
  JRadioButton pageNumFooterRadio = new JRadioButton();
  JCheckBox printPageNoCheck = new JCheckBox();
  private JPanel pageNumberPanel = new JPanel();
  /**
   * Makes the header and footer choice for the page number exclusive; no button in it is selected
   * until one is chosen.
   */
  private ButtonGroup pageNumGroup = new ButtonGroup();

  private PrintOptionDialog(Frame frame, String title, boolean modal)
  {
    // The frame and modal arguments are ignored: the dialog is always modal and has no owner.
    super((Frame) null, title, true);

    try
    {
      mainPanel.setLayout(null);
      mainPanel.setSize(570, 400);
      // Centred flow layouts with no gaps put each titled panel's check box and its radio buttons
      // or text field on one row.
      headerPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
      footerPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
      pageNumberPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
      graphFilePanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
      setResizable(false);
      titleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
      titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
      titleLabel.setForeground(new Color(21, 24, 135));
      titleLabel.setFont(new Font("Dialog", Font.BOLD, 14));
      headerPanel.setMaximumSize(new Dimension(397, 74));
      headerPanel.setBackground(new Color(200, 200, 200));
      headerPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLoweredBevelBorder(), "Page Header"));
      footerPanel.setPreferredSize(new Dimension(397, 74));
      footerPanel.setMaximumSize(new Dimension(397, 74));
      footerPanel.setBackground(new Color(200, 200, 200));
      footerPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLoweredBevelBorder(), "Page Footer"));
      footerPanel.setMinimumSize(new Dimension(397, 74));
      okButton.setText("OK");
      okButton.addActionListener(new OkListener2(this));
      cancelButton.addActionListener(new CancelListener3(this));
      cancelButton.setText("Cancel");
      footerGraphRadio.setBackground(new Color(200, 200, 200));
      // The radio buttons start disabled to match their unchecked boxes; setOptions or the toggle
      // listeners enable them.
      footerGraphRadio.setEnabled(false);
      footerGraphRadio.setFont(new Font("Dialog", Font.BOLD, 12));
      printHeaderCheck.setBackground(new Color(200, 200, 200));
      printHeaderCheck.setText("Print Header");
      printHeaderCheck.setFont(new Font("Dialog", Font.BOLD, 12));
      printFooterCheck.setBackground(new Color(200, 200, 200));
      printFooterCheck.setText("Print Footer");
      printFooterCheck.setFont(new Font("Dialog", Font.BOLD, 12));
      printImageCheck.setBackground(new Color(200, 200, 200));
      printImageCheck.setText("Print Image");
      printImageCheck.setFont(new Font("Dialog", Font.BOLD, 12));
      pageNumHeaderRadio.setBackground(new Color(200, 200, 200));
      pageNumHeaderRadio.setEnabled(false);
      pageNumHeaderRadio.setText("Header");
      pageNumHeaderRadio.setFont(new Font("Dialog", Font.BOLD, 12));
      pageNumFooterRadio.setBackground(new Color(200, 200, 200));
      pageNumFooterRadio.setEnabled(false);
      pageNumFooterRadio.setFont(new Font("Dialog", Font.BOLD, 12));
      printPageNoCheck.setBackground(new Color(200, 200, 200));
      printPageNoCheck.setText("Print Page No");
      printPageNoCheck.setFont(new Font("Dialog", Font.BOLD, 12));
      pageNumberPanel.setBackground(new Color(200, 200, 200));
      pageNumberPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLoweredBevelBorder(), "Page Number"));
      footerGraphRadio.setText("Footer");
      printGraphNameCheck.setBackground(new Color(200, 200, 200));
      printGraphNameCheck.setText("Print Graph File Name and Path");
      printGraphNameCheck.setFont(new Font("Dialog", Font.BOLD, 12));
      headerGraphRadio.setBackground(new Color(200, 200, 200));
      headerGraphRadio.setEnabled(false);
      headerGraphRadio.setText("Header");
      headerGraphRadio.setFont(new Font("Dialog", Font.BOLD, 12));
      graphFilePanel.setBackground(new Color(200, 200, 200));
      mainPanel.setBackground(new Color(200, 200, 200));
      getContentPane().add(mainPanel, null);
      titleLabel.setText("Print Option For Code generation");
      // Under mainPanel's null layout these bounds alone place each panel; the preferred, minimum
      // and maximum sizes set above do not.
      titleLabel.setBounds(new Rectangle(6, 8, 550, 30));
      graphFilePanel.setBounds(new Rectangle(6, 55, 550, 50));
      pageNumberPanel.setBounds(new Rectangle(6, 110, 550, 50));
      printImageCheck.setBounds(new Rectangle(202, 165, 100, 20));
      headerPanel.setBounds(new Rectangle(6, 190, 550, 50));
      footerPanel.setBounds(new Rectangle(6, 245, 550, 50));
      okButton.setBounds(new Rectangle(184, 335, 85, 28));
      cancelButton.setBounds(new Rectangle(300, 335, 85, 28));
      mainPanel.add(titleLabel, null);
      mainPanel.add(graphFilePanel, null);
      graphFilePanel.add(printGraphNameCheck, null);
      graphFilePanel.add(headerGraphRadio, null);
      graphFilePanel.add(footerGraphRadio, null);
      // The text fields start editable although their boxes start unchecked; only setOptions or
      // unchecking a box locks them.
      headerText.setPreferredSize(new Dimension(400, 25));
      footerText.setPreferredSize(new Dimension(400, 25));
      mainPanel.add(headerPanel, null);
      headerPanel.add(printHeaderCheck, null);
      headerPanel.add(headerText, null);
      mainPanel.add(footerPanel, null);
      footerPanel.add(printFooterCheck, null);
      footerPanel.add(footerText, null);
      mainPanel.add(okButton, null);
      mainPanel.add(cancelButton, null);
      mainPanel.add(printImageCheck, null);
      mainPanel.add(pageNumberPanel, null);
      pageNumberPanel.add(printPageNoCheck, null);
      pageNumberPanel.add(pageNumHeaderRadio, null);
      pageNumberPanel.add(pageNumFooterRadio, null);
      mainPanel.setBorder(BorderFactory.createRaisedBevelBorder());
      graphFilePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLoweredBevelBorder(), "Graph file name"));
      graphGroup.add(headerGraphRadio);
      graphGroup.add(footerGraphRadio);
      pageNumFooterRadio.setText("Footer");
      pageNumGroup.add(pageNumHeaderRadio);
      pageNumGroup.add(pageNumFooterRadio);
      // printPageNoCheck gets two listeners, this one and PageNoEnableListener, both setting the
      // same two radio buttons.
      printPageNoCheck.addActionListener(new PageNoToggleListener(this));
      printGraphNameCheck.addActionListener(new GraphNameToggleListener(this));
      printPageNoCheck.addActionListener(new PageNoEnableListener(this));
      printHeaderCheck.addActionListener(new HeaderTextToggleListener(this));
      printFooterCheck.addActionListener(new FooterTextToggleListener(this));
      // pack sizes the dialog to 580x400, and setResizable(false) above stops the user from
      // changing that.
      setPreferredSize(new Dimension(580, 400));
      pack();
    }
    catch(Exception exception)
    {
      exception.printStackTrace();
    }
  }

  public PrintOptionDialog()
  {
    this(null, "Print Option", true);
  }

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

  public final String getHeaderText()
  {
    // Returns the field's text whether or not Print Header is checked; unchecking the box empties
    // the field.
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

  public final boolean isHeaderGraphSelected()
  {
    // Can be true while isPrintGraphName is false, since unchecking only disables the radio, so it
    // means something only together with isPrintGraphName.
    return headerGraphRadio.isSelected();
  }

  /**
   * Positions are "head" or "foot" (anything else turns the option off);
   * a header or footer text of "none" turns that text off.
   */
  public final void setOptions(String graphHeaderFooter, String headerValue, String footerValue, String pageNoHeaderFooter, String printImage)
  {
    // Each argument has equals called on it, so a null argument throws NullPointerException.
    // Example: ("foot", "none", "Title", "head", "true") checks the graph-name box with Footer
    // selected, unchecks and empties the header, shows "Title" as the footer, puts the page number
    // in the header and checks Print Image.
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
      // The radio selection made earlier is kept; the buttons are only disabled.
      printGraphNameCheck.setSelected(false);
      headerGraphRadio.setEnabled(false);
      footerGraphRadio.setEnabled(false);
    }

    // Any other value is shown as the header text and checks the box.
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

    // Only the exact lowercase "true" checks the box; "TRUE" or "yes" clear it.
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

  public final boolean isPageNumHeader()
  {
    // Like isHeaderGraphSelected, can be true while isPrintPageNo is false, so it means something
    // only together with isPrintPageNo.
    return pageNumHeaderRadio.isSelected();
  }

}
