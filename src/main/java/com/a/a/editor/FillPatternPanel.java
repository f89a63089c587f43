/*
 * Offers four icon buttons that choose a fill step for the image editor panel. Each button's
 * action command is a digit from 1 to 4, and a click stores that number in the panel's sampleStep
 * field and moves the highlight to the clicked button. The panel itself listens to all four
 * buttons, and its fixed 40 by 120 size keeps them in a single column.
 */
package com.a.a.editor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

public final class FillPatternPanel extends JPanel implements ActionListener {
    private JButton fill1Button = new JButton();
    private JButton fill2Button = new JButton();
    private JButton fill3Button = new JButton();
    private JButton fill4Button = new JButton();
    private FlowLayout flowLayout = new FlowLayout();
    private ImageEditorPanel graph;

    public FillPatternPanel(ImageEditorPanel graph) {
	try {
	    // At 40 pixels wide only one 25-pixel button fits per row, so the flow layout stacks the
	    // four vertically, and 4 × 25 = 100 fits within the 120-pixel height.
	    this.setPreferredSize(new Dimension(40, 120));
	    this.setMaximumSize(new Dimension(40, 120));
	    this.setLayout(flowLayout);
	    this.setMinimumSize(new Dimension(40, 120));
	    fill1Button.setPreferredSize(new Dimension(25, 25));
	    fill1Button.setMaximumSize(new Dimension(35, 35));
	    fill1Button.setActionCommand("1");
	    fill1Button.setMinimumSize(new Dimension(35, 35));
	    fill2Button.setPreferredSize(new Dimension(25, 25));
	    fill2Button.setMaximumSize(new Dimension(35, 35));
	    fill2Button.setMinimumSize(new Dimension(35, 35));
	    fill2Button.setActionCommand("2");
	    fill3Button.setPreferredSize(new Dimension(25, 25));
	    fill3Button.setMaximumSize(new Dimension(35, 35));
	    fill3Button.setMinimumSize(new Dimension(35, 35));
	    fill3Button.setActionCommand("3");
	    fill4Button.setPreferredSize(new Dimension(25, 25));
	    fill4Button.setMaximumSize(new Dimension(35, 35));
	    fill4Button.setMinimumSize(new Dimension(35, 35));
	    fill4Button.setActionCommand("4");
	    flowLayout.setVgap(0);
	    flowLayout.setHgap(0);
	    this.add(fill1Button, null);
	    this.add(fill2Button, null);
	    this.add(fill3Button, null);
	    this.add(fill4Button, null);
	    fill1Button.addActionListener(this);
	    fill2Button.addActionListener(this);
	    fill3Button.addActionListener(this);
	    fill4Button.addActionListener(this);

	    fill1Button.setIcon(new ImageIcon(this.getClass().getResource(
		    "/img/fill1.jpg")));
	    fill2Button.setIcon(new ImageIcon(this.getClass().getResource(
		    "/img/fill2.jpg")));
	    fill3Button.setIcon(new ImageIcon(this.getClass().getResource(
		    "/img/fill3.jpg")));
	    fill4Button.setIcon(new ImageIcon(this.getClass().getResource(
		    "/img/fill4.jpg")));
	    this.graph = graph;
	    // The first button starts highlighted, but this changes only borders and does not set
	    // sampleStep.
	    highlightButton(fill1Button);

	} catch (Exception ex) {
	    ex.printStackTrace();
	}
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
	int n = 1;
	try {
	    // A command that does not parse as a number falls back to step 1, the same value as the
	    // first button.
	    n = Integer.parseInt(e.getActionCommand());
	} catch (Exception ex) {
	    n = 1;
	}
	graph.sampleStep = n;
	// The cast relies on the event coming from one of the four buttons.
	highlightButton((JButton) e.getSource());
    }

    /**
     * Gives the chosen button a 2-pixel blue border and the other three a 1-pixel yellow one;
     * component equals is identity, so exactly one button is marked blue.
     */
    private void highlightButton(JButton button) {
	button.setBorder(BorderFactory.createLineBorder(Color.blue, 2));

	if (!fill1Button.equals(button)) {
	    fill1Button.setBorder(BorderFactory.createLineBorder(Color.yellow));
	}
	if (!fill2Button.equals(button)) {
	    fill2Button.setBorder(BorderFactory.createLineBorder(Color.yellow));
	}
	if (!fill3Button.equals(button)) {
	    fill3Button.setBorder(BorderFactory.createLineBorder(Color.yellow));
	}
	if (!fill4Button.equals(button)) {
	    fill4Button.setBorder(BorderFactory.createLineBorder(Color.yellow));
	}
    }
}
