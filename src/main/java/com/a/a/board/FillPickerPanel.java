/*
 * Lets the user pick one of four fills shown as image buttons and remembers the choice as an
 * index. The constructor loads the icons, lays the buttons out with a GridBagLayout, highlights
 * the starting fill and then attaches one listener per button. Each of those listeners calls
 * selectFill with its own fixed number from 1 to 4, and the "Set default" button's listener calls
 * selectFill(1). selectFill both stores the index and redraws the borders, so for indexes 1 to 4
 * the yellow border matches what getFillIndex returns.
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

public final class FillPickerPanel extends JPanel {
    private GridBagLayout layout = new GridBagLayout();
    private JButton fillButton1   = new JButton();
    private JButton fillButton2   = new JButton();
    private JButton fillButton3   = new JButton();
    private JButton fillButton4   = new JButton();
    private JButton defaultButton = new JButton();
    private ImageIcon fillIcon1, fillIcon2, fillIcon3, fillIcon4;
    /**
     * Starts at 1, and the constructor passes it to selectFill so button 1 is highlighted before
     * any click.
     */
    private int fillIndex = 1;

    /**
     * Construct a fill picker panel.
     */
    public FillPickerPanel() {
        // Any exception thrown here stops every later step and is only printed, and the panel is
        // still constructed, so it can appear without some icons or listeners.
        try {
            fillIcon1 = new ImageIcon(this.getClass().getResource("/img/fill1.jpg"));
            fillIcon2 = new ImageIcon(this.getClass().getResource("/img/fill2.jpg"));
            fillIcon3 = new ImageIcon(this.getClass().getResource("/img/fill3.jpg"));
            fillIcon4 = new ImageIcon(this.getClass().getResource("/img/fill4.jpg"));
            this.setBackground(Color.white);
            // With fill NONE in the constraints below, GridBagLayout gives each button its
            // preferred 85 by 85 size, so every icon keeps the same fixed square.
            fillButton1.setPreferredSize(new Dimension(85, 85));
            fillButton1.setMaximumSize(new Dimension(85, 85));
            fillButton1.setMinimumSize(new Dimension(85, 85));
            fillButton2.setMinimumSize(new Dimension(85, 85));
            fillButton3.setMinimumSize(new Dimension(85, 85));
            fillButton4.setMinimumSize(new Dimension(85, 85));
            defaultButton.setText("Set default");
            fillButton4.setMaximumSize(new Dimension(85, 85));
            fillButton4.setPreferredSize(new Dimension(85, 85));
            fillButton3.setMaximumSize(new Dimension(85, 85));
            fillButton3.setPreferredSize(new Dimension(85, 85));
            fillButton2.setMaximumSize(new Dimension(85, 85));
            fillButton2.setPreferredSize(new Dimension(85, 85));
            fillButton1.setIcon(fillIcon1);
            fillButton2.setIcon(fillIcon2);
            fillButton3.setIcon(fillIcon3);
            fillButton4.setIcon(fillIcon4);
            this.setLayout(layout);
            // Buttons 1 and 3 span two rows while 2 and 4 span one, and nothing is placed in
            // column 2; the default button sits below button 3 in row 2 and stretches to its cell.
            this.add(fillButton1, new GridBagConstraints(0, 0, 1, 2, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
            this.add(fillButton2, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
            this.add(fillButton3, new GridBagConstraints(3, 0, 1, 2, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
            this.add(fillButton4, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
            this.add(defaultButton, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(20, 20, 0, 0), 0, 0));
            // Runs before the listeners are attached, so the initial highlight is drawn without
            // any event: button 1 turns yellow and buttons 2 to 4 turn blue.
            selectFill(fillIndex);
            fillButton1.addActionListener(new FillClickListener1(this));
            fillButton2.addActionListener(new FillClickListener2(this));
            fillButton3.addActionListener(new FillClickListener3(this));
            fillButton4.addActionListener(new FillClickListener4(this));
            defaultButton.addActionListener(new SetDefaultListener2(this));
        }
        catch(Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Selects a fill and highlights its button.
     * @param fill the fill index, 1 to 4
     */
    final void selectFill(int fill) {
        // Stored before the switch, so a value outside 1 to 4 is still kept and returned by
        // getFillIndex, while no case matches and the borders stay unchanged.
        fillIndex = fill;
        // Each case sets all four borders, so the result does not depend on the previous choice;
        // selectFill(3), for example, makes button 3 yellow and buttons 1, 2 and 4 blue.
        switch(fill) {
            case 1: {
                fillButton1.setBorder(BorderFactory.createLineBorder(Color.yellow, 3));
                fillButton2.setBorder(BorderFactory.createLineBorder(Color.blue, 3));
                fillButton3.setBorder(BorderFactory.createLineBorder(Color.blue, 3));
                fillButton4.setBorder(BorderFactory.createLineBorder(Color.blue, 3));
            }break;
            case 2: {
                fillButton2.setBorder(BorderFactory.createLineBorder(Color.yellow, 3));
                fillButton1.setBorder(BorderFactory.createLineBorder(Color.blue, 3));
                fillButton3.setBorder(BorderFactory.createLineBorder(Color.blue, 3));
                fillButton4.setBorder(BorderFactory.createLineBorder(Color.blue, 3));
            }break;
            case 3: {
                fillButton3.setBorder(BorderFactory.createLineBorder(Color.yellow, 3));
                fillButton2.setBorder(BorderFactory.createLineBorder(Color.blue, 3));
                fillButton1.setBorder(BorderFactory.createLineBorder(Color.blue, 3));
                fillButton4.setBorder(BorderFactory.createLineBorder(Color.blue, 3));
            }break;
            case 4: {
                fillButton4.setBorder(BorderFactory.createLineBorder(Color.yellow, 3));
                fillButton2.setBorder(BorderFactory.createLineBorder(Color.blue, 3));
                fillButton3.setBorder(BorderFactory.createLineBorder(Color.blue, 3));
                fillButton1.setBorder(BorderFactory.createLineBorder(Color.blue, 3));
            }break;
        }
    }

    /**
     * Returns the selected fill index.
     * @return the selected fill index
     */
    public final int getFillIndex() {
        return fillIndex;
    }

}
