/*
 * Builds a white, bevel-bordered panel holding four 50 by 50 icon buttons in one row and a "Set
 * Default" button below them, laid out with GridBagLayout. Pressing a tool button reaches
 * setSelectedTool through its listener (the first three pass 1, 2 and 3), which stores the number
 * and gives the chosen button a yellow 3-pixel border and the others blue ones. getSelectedTool
 * reports the stored number. The constructor applies the initial value 4 before any listener is
 * attached.
 */
package com.a.a.board;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Palette for tools - currently only for line styles.
 */
public final class ToolPalette
    extends JPanel
{
    /**
     * Used only by setLayout; each button's position comes from the constraints passed with it to
     * add.
     */
    private GridBagLayout layout = new GridBagLayout();
    private JButton toolButton3 = new JButton();
    private JButton toolButton4 = new JButton();
    private JButton toolButton1 = new JButton();
    private JButton toolButton2 = new JButton();
    private JButton setDefaultButton = new JButton();
    /**
     * Loaded from classpath resources in the constructor; buttons 1 to 4 show line1 to line4 in
     * that order.
     */
    private ImageIcon line1Icon;
    private ImageIcon line2Icon;
    private ImageIcon line3Icon;
    private ImageIcon line4Icon;
    /**
     * Starts at 4, and the constructor passes it to setSelectedTool, so the fourth button starts
     * highlighted.
     */
    private int selectedTool = 4;

    /**
     * Creates a new paletter.
     */
    public ToolPalette()
    {
        // Any exception is caught and its stack trace printed; statements after the one that threw
        // are skipped, so the palette can be left with some buttons lacking icons, placement or
        // listeners.
        try {
            line1Icon = new ImageIcon(getClass().getResource(
                "/img/line1.jpg"));
            line2Icon = new ImageIcon(getClass().getResource(
                "/img/line2.jpg"));
            line3Icon = new ImageIcon(getClass().getResource(
                "/img/line3.jpg"));
            line4Icon = new ImageIcon(getClass().getResource(
                "/img/line4.jpg"));

            // Equal preferred, minimum and maximum sizes pin each tool button at 50 by 50 pixels;
            // with fill NONE and zero weights the layout does not stretch them.
            toolButton3.setPreferredSize(new Dimension(50, 50));
            toolButton3.setMaximumSize(new Dimension(50, 50));
            toolButton3.setMinimumSize(new Dimension(50, 50));

            toolButton4.setPreferredSize(new Dimension(50, 50));
            toolButton4.setMaximumSize(new Dimension(50, 50));
            toolButton4.setMinimumSize(new Dimension(50, 50));

            setDefaultButton.setText("Set Default");

            toolButton2.setMinimumSize(new Dimension(50, 50));
            toolButton2.setMaximumSize(new Dimension(50, 50));
            toolButton2.setPreferredSize(new Dimension(50, 50));

            toolButton1.setMinimumSize(new Dimension(50, 50));
            toolButton1.setMaximumSize(new Dimension(50, 50));
            setBackground(Color.white);
            toolButton1.setPreferredSize(new Dimension(50, 50));
            toolButton1.setIcon(line1Icon);
            toolButton2.setIcon(line2Icon);
            toolButton3.setIcon(line3Icon);
            toolButton4.setIcon(line4Icon);
            setLayout(layout);
            // The gridx values 1 to 4, not the order of the add calls, set the column order, so
            // toolButton1 sits left of toolButton3 though added later; each button gets 5-pixel
            // insets on all sides.
            add(toolButton3,
                new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 5, 5, 5), 0, 0));
            add(toolButton4,
                new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 5, 5, 5), 0, 0));
            add(toolButton1,
                new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 5, 5, 5), 0, 0));
            add(toolButton2,
                new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(5, 5, 5, 5), 0, 0));
            // Placed at column 1, row 3 spanning two columns, with 20-pixel top and left insets
            // setting it apart from the tool row.
            add(setDefaultButton,
                new GridBagConstraints(1, 3, 2, -1000, 0.0, 0.0
                                       , GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(20, 20, 0, 0), 0, 0));

            setBorder(BorderFactory.createLoweredBevelBorder());

            // Runs before the action listeners are added, so the initial highlight does not wait
            // for any click.
            setSelectedTool(selectedTool);
            toolButton1.addActionListener(new ToolOneListener(this));
            toolButton2.addActionListener(new ToolTwoListener(this));
            toolButton3.addActionListener(new ToolThreeListener(this));
            toolButton4.addActionListener(new ToolFourListener(this));
            setDefaultButton.addActionListener(new SetDefaultListener(this));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Package-private so the button listeners in this package can call it; it both records the
     * tool and redraws the button borders.
     */
    final void setSelectedTool(int tool)
    {
        this.selectedTool = tool;

        // Only values 1 to 4 change borders; each case sets all four buttons, yellow for the
        // chosen one and blue for the rest, so no earlier highlight survives. Any other value is
        // stored but leaves the borders as they were.
        switch (tool) {
            case 1:
                toolButton1.setBorder(BorderFactory.
                                      createLineBorder(Color.yellow, 3));
                toolButton2.setBorder(BorderFactory.
                                      createLineBorder(Color.blue, 3));
                toolButton3.setBorder(BorderFactory.
                                      createLineBorder(Color.blue, 3));
                toolButton4.setBorder(BorderFactory.
                                      createLineBorder(Color.blue, 3));
                break;
            case 2:
                toolButton2.setBorder(BorderFactory.
                                      createLineBorder(Color.yellow, 3));
                toolButton1.setBorder(BorderFactory.
                                      createLineBorder(Color.blue, 3));
                toolButton3.setBorder(BorderFactory.
                                      createLineBorder(Color.blue, 3));
                toolButton4.setBorder(BorderFactory.
                                      createLineBorder(Color.blue, 3));
                break;
            case 3:
                toolButton3.setBorder(BorderFactory.
                                      createLineBorder(Color.yellow, 3));
                toolButton2.setBorder(BorderFactory.
                                      createLineBorder(Color.blue, 3));
                toolButton1.setBorder(BorderFactory.
                                      createLineBorder(Color.blue, 3));
                toolButton4.setBorder(BorderFactory.
                                      createLineBorder(Color.blue, 3));
                break;
            case 4:
                toolButton4.setBorder(BorderFactory.
                                      createLineBorder(Color.yellow, 3));
                toolButton2.setBorder(BorderFactory.
                                      createLineBorder(Color.blue, 3));
                toolButton3.setBorder(BorderFactory.
                                      createLineBorder(Color.blue, 3));
                toolButton1.setBorder(BorderFactory.
                                      createLineBorder(Color.blue, 3));
            default:
        }
    }

    /**
     * Returns the last value given to setSelectedTool, or 4 if it was never called after
     * construction.
     */
    public final int getSelectedTool()
    {
        return selectedTool;
    }
}
