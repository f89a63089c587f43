/*
 * Builds a modal page setup form over a PrintLayoutOptions object and a PageFormat. The
 * constructor fills the image option and alignment controls from the settings, places the panels
 * at fixed positions and attaches the listeners. The orientation radios call updateMarginFields,
 * which writes the orientation into pageFormat and shows its size and margins in inches. OK hands
 * control to ApplyListener2, which writes the form back, while Cancel only hides the dialog. The
 * resolution getters parse their text fields each time they are called.
 */
package com.a.a.swingui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import com.a.a.board.PrintLayoutOptions;

public final class PageSetupDialog extends JDialog
{
    private JPanel contentPanel = new JPanel();
    private JPanel imagePanel = new JPanel();
    /**
     * Fields without private are read or written by the listener classes in this package, while
     * the private ones are only laid out.
     */
    JRadioButton fitInPageButton = new JRadioButton();
    private JRadioButton actualSizeButton = new JRadioButton();
    private FlowLayout imageLayout = new FlowLayout();
    private JPanel alignmentPanel = new JPanel();
    private FlowLayout alignmentLayout = new FlowLayout();
    private JLabel horizontalLabel = new JLabel();
    JComboBox horizontalAlignCombo = new JComboBox();
    private JLabel verticalLabel = new JLabel();
    JComboBox verticalAlignCombo = new JComboBox();
    private JButton okButton = new JButton();
    private JButton cancelButton = new JButton();
    /**
     * Read during construction to preset the controls, so it must be non-null when the constructor
     * runs; ApplyListener2 writes the user's choices back into it.
     */
    PrintLayoutOptions settings;

    private ButtonGroup imageGroup = new ButtonGroup();
    private ButtonGroup unusedGroup = new ButtonGroup();
    // Assigned by the caller before the dialog is shown
    PageFormat pageFormat;
    private JPanel orientationPanel = new JPanel();
    private FlowLayout orientationLayout = new FlowLayout();
    JRadioButton portraitButton = new JRadioButton();
    JRadioButton landscapeButton = new JRadioButton();
    private JPanel marginPanel = new JPanel();
    private GridLayout marginLayout = new GridLayout();
    private JLabel leftLabel = new JLabel();
    JTextField leftField = new JTextField();
    private JLabel leftUnitLabel = new JLabel();
    JTextField rightField = new JTextField();
    private JLabel rightUnitLabel = new JLabel();
    JTextField topField = new JTextField();
    private JLabel rightLabel = new JLabel();
    private JLabel topUnitLabel = new JLabel();
    JTextField bottomField = new JTextField();
    private JLabel bottomUnitLabel = new JLabel();
    private JLabel bottomLabel = new JLabel();
    private JLabel topLabel = new JLabel();
    private GridLayout sizeLayout = new GridLayout();
    private JLabel widthLabel = new JLabel();
    private JLabel widthUnitLabel = new JLabel();
    private JLabel heightUnitLabel = new JLabel();
    private JLabel heightLabel = new JLabel();
    JTextField heightField = new JTextField();
    private JPanel pageSizePanel = new JPanel();
    JTextField widthField = new JTextField();
    private ButtonGroup orientationGroup = new ButtonGroup();
    private JLabel boardLabel = new JLabel();
    private JPanel resolutionPanel = new JPanel();
    JTextField threadField = new JTextField();
    JTextField boardField = new JTextField();
    private JLabel threadLabel = new JLabel();
    private FlowLayout resolutionLayout = new FlowLayout();

    public PageSetupDialog(Frame frame, String title, boolean modal, PrintLayoutOptions settings)
    {
        // Passing true makes the dialog modal for any modal argument, so setVisible(true) blocks
        // its caller until OK or Cancel hides it.
        super(frame, title, true);
        try
        {
            this.settings = settings;
            // jbInit must run after settings is assigned because it reads it, and pack comes last
            // so that the 440 by 440 preferred size set in jbInit sizes the window.
            jbInit();
            this.pack();
        }
        catch(Exception ex)
        {
            // Any exception stops jbInit partway and leaves the dialog partly built. One example
            // is a stored alignment outside 0 to 2, which makes setSelectedIndex throw
            // IllegalArgumentException.
            ex.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        // Item order fixes the index each alignment is stored as: horizontal 0 left, 1 right, 2
        // center; vertical 0 top, 1 bottom, 2 center.
        horizontalAlignCombo.addItem("LEFT");
        horizontalAlignCombo.addItem("RIGHT");
        horizontalAlignCombo.addItem("CENTER");
        verticalAlignCombo.addItem("TOP");
        verticalAlignCombo.addItem("BOTTOM");
        verticalAlignCombo.addItem("CENTER");
        // A stored image option of 1 selects actual size, and any other value falls back to fit in
        // page.
        if(settings.getImageOption() == 1)
            actualSizeButton.setSelected(true);
        else
            fitInPageButton.setSelected(true);
        horizontalAlignCombo.setSelectedIndex(settings.getHorizontalAlignment());
        verticalAlignCombo.setSelectedIndex(settings.getVerticalAlignment());
        boardLabel.setText("Board / Inch");
        // SwingConstants.RIGHT puts labels flush against their fields.
        boardLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        boardLabel.setForeground(new Color(0, 0, 20));
        boardLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        resolutionPanel.setLayout(resolutionLayout);
        resolutionPanel.setForeground(new Color(0, 0, 20));
        resolutionLayout.setVgap(0);
        threadLabel.setText("Thread / Inch");
        threadLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        threadLabel.setForeground(new Color(0, 0, 20));
        threadLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        threadField.setPreferredSize(new Dimension(50, 21));
        boardField.setPreferredSize(new Dimension(50, 21));
        resolutionPanel.setBorder(BorderFactory.createTitledBorder("Resolution"));
        // With both radios in one ButtonGroup, selecting one clears the other, so
        // updateMarginFields only needs to check portraitButton.
        orientationGroup.add(portraitButton);
        orientationGroup.add(landscapeButton);
        orientationPanel.setLayout(orientationLayout);
        orientationPanel.setForeground(new Color(0, 0, 20));
        marginPanel.setLayout(marginLayout);
        marginPanel.setForeground(new Color(0, 0, 20));
        // With the 2 rows set later, the twelve margin components, added as label, field and unit
        // triples, fill two rows: left and right on the first, top and bottom on the second.
        marginLayout.setColumns(6);
        marginLayout.setVgap(2);
        leftLabel.setText("Left");
        leftLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        leftLabel.setForeground(new Color(0, 0, 20));
        leftLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        leftUnitLabel.setText("Inch");
        leftUnitLabel.setForeground(new Color(0, 0, 20));
        leftUnitLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        rightUnitLabel.setText("Inch");
        rightUnitLabel.setForeground(new Color(0, 0, 20));
        rightUnitLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        rightLabel.setText("Right");
        rightLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        rightLabel.setForeground(new Color(0, 0, 20));
        rightLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        topUnitLabel.setText("Inch");
        topUnitLabel.setForeground(new Color(0, 0, 20));
        topUnitLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        bottomUnitLabel.setText("Inch");
        bottomUnitLabel.setForeground(new Color(0, 0, 20));
        bottomUnitLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        bottomLabel.setText("Bottom");
        bottomLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        bottomLabel.setForeground(new Color(0, 0, 20));
        bottomLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        topLabel.setText("Top");
        topLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        topLabel.setForeground(new Color(0, 0, 20));
        topLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        sizeLayout.setColumns(3);
        sizeLayout.setVgap(2);
        widthLabel.setText("Width");
        widthLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        widthLabel.setForeground(new Color(0, 0, 20));
        widthLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        widthUnitLabel.setText("Inch");
        widthUnitLabel.setForeground(new Color(0, 0, 20));
        widthUnitLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        heightUnitLabel.setText("Inch");
        heightUnitLabel.setForeground(new Color(0, 0, 20));
        heightUnitLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        heightLabel.setText("Height");
        heightLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        heightLabel.setForeground(new Color(0, 0, 20));
        heightLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        // The page size grid is 2 rows by 3 columns, with the width label, field and unit on one
        // row and the height ones on the next.
        pageSizePanel.setLayout(sizeLayout);
        pageSizePanel.setForeground(new Color(0, 0, 20));
        pageSizePanel.setBorder(BorderFactory.createTitledBorder("Page Size"));
        sizeLayout.setRows(2);
        marginLayout.setRows(2);
        marginPanel.setBorder(BorderFactory.createTitledBorder("Margin"));
        orientationLayout.setVgap(0);
        portraitButton.setForeground(new Color(0, 0, 40));
        portraitButton.setFont(new Font("Dialog", Font.BOLD, 12));
        portraitButton.addActionListener(new PortraitSelectListener(this));
        // setSelected starts the form in landscape without firing an ActionEvent, so pageFormat
        // and the inch fields are untouched until the user clicks a radio.
        landscapeButton.setSelected(true);
        landscapeButton.setForeground(new Color(0, 0, 40));
        landscapeButton.setFont(new Font("Dialog", Font.BOLD, 12));
        landscapeButton.setText("Landscape");
        portraitButton.setText("Portrait");
        orientationLayout.setHgap(10);
        orientationPanel.setBorder(BorderFactory.createTitledBorder("Orientation"));
        imageGroup.add(fitInPageButton);
        imageGroup.add(actualSizeButton);
        // With a null layout, each panel keeps the absolute bounds set below, and pack sizes the
        // window from the dialog's own preferred size.
        contentPanel.setLayout(null);
        contentPanel.setSize(440, 440);
        setPreferredSize(new Dimension(440, 440));
        fitInPageButton.setForeground(new Color(0, 0, 40));
        fitInPageButton.setFont(new Font("Dialog", Font.BOLD, 12));
        setResizable(false);
        fitInPageButton.setText("Fit In The Page");
        actualSizeButton.setForeground(new Color(0, 0, 40));
        actualSizeButton.setFont(new Font("Dialog", Font.BOLD, 12));
        landscapeButton.addActionListener(new LandscapeSelectListener(this));
        imageLayout.setVgap(0);
        alignmentPanel.setBorder(BorderFactory.createTitledBorder("Alignment"));
        alignmentPanel.setForeground(new Color(0, 0, 20));
        alignmentPanel.setLayout(alignmentLayout);
        alignmentLayout.setHgap(10);
        alignmentLayout.setVgap(0);
        horizontalLabel.setText("Horizontal");
        horizontalLabel.setForeground(new Color(0, 0, 20));
        horizontalLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        horizontalAlignCombo.setPreferredSize(new Dimension(100, 20));
        horizontalAlignCombo.setBackground(new Color(253, 255, 255));
        verticalLabel.setText("Vertical");
        verticalLabel.setForeground(new Color(0, 0, 20));
        verticalLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        verticalAlignCombo.setPreferredSize(new Dimension(100, 20));
        verticalAlignCombo.setBackground(new Color(253, 255, 255));
        verticalAlignCombo.setMinimumSize(new Dimension(100, 20));
        okButton.setText("OK");
        okButton.setFont(new Font("Dialog", Font.BOLD, 12));
        imageLayout.setHgap(10);
        actualSizeButton.setText("Actual Size");
        getContentPane().add(contentPanel);
        imagePanel.setBorder(BorderFactory.createTitledBorder("Image Option"));
        imagePanel.setForeground(new Color(0, 0, 20));
        imagePanel.setLayout(imageLayout);
        // FlowLayout ignores the null constraint and places components in the order they are
        // added.
        imagePanel.add(fitInPageButton, null);
        imagePanel.add(actualSizeButton, null);
        // Bounds are x, y, width and height in pixels inside contentPanel. They stack the panels
        // from the image option at y 18 down to the OK and Cancel buttons at y 373.
        alignmentPanel.setBounds(27, 118, 384, 57);
        imagePanel.setBounds(25, 18, 387, 52);
        resolutionPanel.setBounds(37, 65, 368, 51);
        pageSizePanel.setBounds(74, 290, 297, 73);
        marginPanel.setBounds(29, 222, 387, 68);
        okButton.setBounds(97, 373, 94, 25);
        cancelButton.setBounds(206, 373, 94, 25);
        orientationPanel.setBounds(27, 172, 387, 54);
        contentPanel.add(alignmentPanel);
        contentPanel.add(imagePanel);
        contentPanel.add(resolutionPanel);
        contentPanel.add(pageSizePanel);
        contentPanel.add(marginPanel);
        contentPanel.add(okButton);
        contentPanel.add(cancelButton);
        contentPanel.add(orientationPanel);
        alignmentPanel.add(horizontalLabel, null);
        alignmentPanel.add(horizontalAlignCombo, null);
        alignmentPanel.add(verticalLabel, null);
        alignmentPanel.add(verticalAlignCombo, null);
        orientationPanel.add(portraitButton, null);
        orientationPanel.add(landscapeButton, null);
        marginPanel.add(leftLabel, null);
        marginPanel.add(leftField, null);
        marginPanel.add(leftUnitLabel, null);
        marginPanel.add(rightLabel, null);
        marginPanel.add(rightField, null);
        marginPanel.add(rightUnitLabel, null);
        marginPanel.add(topLabel, null);
        marginPanel.add(topField, null);
        marginPanel.add(topUnitLabel, null);
        marginPanel.add(bottomLabel, null);
        marginPanel.add(bottomField, null);
        marginPanel.add(bottomUnitLabel, null);
        pageSizePanel.add(widthLabel, null);
        pageSizePanel.add(widthField, null);
        pageSizePanel.add(widthUnitLabel, null);
        pageSizePanel.add(heightLabel, null);
        pageSizePanel.add(heightField, null);
        pageSizePanel.add(heightUnitLabel, null);
        resolutionPanel.add(threadLabel, null);
        resolutionPanel.add(threadField, null);
        resolutionPanel.add(boardLabel, null);
        resolutionPanel.add(boardField, null);
        // Each listener keeps this dialog and reads or hides it only when its button is clicked.
        okButton.addActionListener(new ApplyListener2(this));
        cancelButton.setText("Cancel");
        cancelButton.setFont(new Font("Dialog", Font.BOLD, 12));
        cancelButton.addActionListener(new CancelListener2(this));
    }

    // Applies the chosen orientation and shows the page size and margins in inches
    final void updateMarginFields()
    {
        // The orientation is written into pageFormat immediately, so a radio click changes it even
        // if the dialog is then cancelled.
        if(portraitButton.isSelected())
            pageFormat.setOrientation(PageFormat.PORTRAIT);
        else
            pageFormat.setOrientation(PageFormat.LANDSCAPE);
        // PageFormat reports width, height and imageable area already rotated for its orientation,
        // so setting the orientation first makes the fields match the chosen layout. Dividing by
        // 72 turns points into inches, and pageFormat must already be set here.
        double width = pageFormat.getWidth() / 72D;
        double height = pageFormat.getHeight() / 72D;
        double imageableX = pageFormat.getImageableX() / 72D;
        double imageableY = pageFormat.getImageableY() / 72D;
        double imageableWidth = pageFormat.getImageableWidth() / 72D;
        double imageableHeight = pageFormat.getImageableHeight() / 72D;
        // Right and bottom margins are whatever lies past the imageable area: for 8.5 inch paper
        // with imageable x 1 and width 6.5, the right margin is 8.5 - 6.5 - 1 = 1.
        double rightMargin = (width - imageableWidth) - imageableX;
        double bottomMargin = (height - imageableHeight) - imageableY;
        // String.valueOf prints the full double, so 72 points shows as 1.0, while 50 points shows
        // as 0.6944444444444444.
        leftField.setText(String.valueOf(imageableX));
        rightField.setText(String.valueOf(rightMargin));
        topField.setText(String.valueOf(imageableY));
        bottomField.setText(String.valueOf(bottomMargin));
        widthField.setText(String.valueOf(width));
        heightField.setText(String.valueOf(height));
    }

    public final int getThreadResolution()
    {
        // Reads the field at call time. Text that is not a plain whole number, such as 12.5 or "
        // 12" with spaces, gives 0, so 0 also stands for input that could not be parsed.
        try
        {
            return Integer.parseInt(threadField.getText());
        }
        catch(Exception exception)
        {
            return 0;
        }
    }

    public final int getBoardResolution()
    {
        try
        {
            // Uses the same parsing rule as getThreadResolution, applied to the board field.
            return Integer.parseInt(boardField.getText());
        }
        catch(Exception exception)
        {
            return 0;
        }
    }
}
