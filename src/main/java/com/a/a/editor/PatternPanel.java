/*
 * Palette of four brush patterns (solid, slash, backslash, cross) for an ImageEditorPanel. The
 * constructor draws a 30 by 30 icon for each button and marks the solid one selected. Clicking a
 * button builds an 8 by 8 tile in the canvas's current line colour, installs it as the canvas's
 * custom cursor and moves the blue highlight to that button; the pattern is chosen from the action
 * command "1" to "4".
 */
package com.a.a.editor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

public final class PatternPanel extends JPanel implements ActionListener {
    private BufferedImage solidIcon = new BufferedImage(30, 30,
	    BufferedImage.TYPE_INT_RGB);
    private BufferedImage slashIcon = new BufferedImage(30, 30,
	    BufferedImage.TYPE_INT_RGB);
    private BufferedImage backslashIcon = new BufferedImage(30, 30,
	    BufferedImage.TYPE_INT_RGB);
    private BufferedImage crossIcon = new BufferedImage(30, 30,
	    BufferedImage.TYPE_INT_RGB);
    /**
     * Receives the brush tile and cursor; it is assigned near the end of the constructor, before
     * any button can fire.
     */
    private ImageEditorPanel canvas;
    private JButton solidButton = new JButton();
    private JButton slashButton = new JButton();
    private JButton backslashButton = new JButton();
    private JButton crossButton = new JButton();
    private FlowLayout buttonLayout = new FlowLayout();
    private FlowLayout panelLayout = new FlowLayout();

    public PatternPanel(ImageEditorPanel c) {
	try {
	    this.setLayout(panelLayout);
	    // At this width of 38, with zero gaps, two 30-pixel buttons cannot share a row, so
	    // FlowLayout stacks the four vertically.
	    this.setSize(new Dimension(38, 188));
	    // The slash icon runs from the bottom-left corner to the top-right.
	    Graphics g = slashIcon.getGraphics();
	    g.setColor(Color.white);
	    g.fillRect(0, 0, 30, 30);
	    g.setColor(Color.black);
	    // ///////////////slash icon///////////////////////////////////
	    g.drawLine(0, 30, 30, 0);
	    g = solidIcon.getGraphics();
	    g.setColor(Color.black);
	    g.fillRect(0, 0, 30, 30);
	    // ///////////////solid icon///////////////////
	    g = backslashIcon.getGraphics();
	    g.setColor(Color.white);
	    g.fillRect(0, 0, 30, 30);
	    g.setColor(Color.black);
	    // The backslash icon runs from bottom-right to top-left.
	    g.drawLine(30, 30, 0, 0);
	    // ///////////////backslash icon///////////////////
	    g = crossIcon.getGraphics();
	    g.setColor(Color.white);
	    g.fillRect(0, 0, 30, 30);
	    g.setColor(Color.black);
	    g.drawLine(0, 0, 30, 30);
	    g = crossIcon.getGraphics();
	    g.setColor(Color.white);
	    g.fillRect(0, 0, 30, 30);
	    g.setColor(Color.black);
	    panelLayout.setVgap(0);
	    panelLayout.setHgap(0);
	    g.drawLine(0, 0, 30, 30);
	    g.drawLine(30, 0, 0, 30);
	 // ///////////////cross icon///////////////////

	    solidButton.setPreferredSize(new Dimension(30, 30));
	    solidButton.setMaximumSize(new Dimension(30, 30));
	    solidButton.setBackground(Color.black);
	    solidButton.setText("jb1");
	    // Action commands "1" to "4" pick the case in actionPerformed's switch; changing one here
	    // changes which brush the button draws.
	    solidButton.setActionCommand("1");
	    solidButton.setMinimumSize(new Dimension(30, 30));
	    slashButton.setIcon(new ImageIcon(slashIcon));
	    slashButton.setMinimumSize(new Dimension(30, 30));
	    backslashButton.setIcon(new ImageIcon(backslashIcon));
	    backslashButton.setMinimumSize(new Dimension(30, 30));
	    crossButton.setIcon(new ImageIcon(crossIcon));
	    crossButton.setMinimumSize(new Dimension(30, 30));
	    crossButton.setMaximumSize(new Dimension(30, 30));
	    crossButton.setBackground(Color.white);
	    crossButton.setText("jb4");
	    crossButton.setActionCommand("4");
	    buttonLayout.setVgap(0);
	    buttonLayout.setHgap(0);
	    crossButton.setPreferredSize(new Dimension(30, 30));
	    backslashButton.setMaximumSize(new Dimension(30, 30));
	    backslashButton.setBackground(Color.white);
	    backslashButton.setText("jb3");
	    backslashButton.setActionCommand("3");
	    backslashButton.setPreferredSize(new Dimension(30, 30));
	    slashButton.setMaximumSize(new Dimension(30, 30));
	    slashButton.setBackground(Color.white);
	    slashButton.setText("jb2");
	    slashButton.setActionCommand("2");
	    slashButton.setPreferredSize(new Dimension(30, 30));
	    solidButton.setIcon(new ImageIcon(solidIcon));
	    this.add(solidButton, null);
	    this.add(slashButton, null);
	    this.add(backslashButton, null);
	    this.add(crossButton, null);
	    solidButton.addActionListener(this);
	    slashButton.addActionListener(this);
	    backslashButton.addActionListener(this);
	    crossButton.addActionListener(this);
	    canvas = c;
	    // Solid is marked as the starting pattern, though no cursor is built until a button is
	    // clicked.
	    highlightButton(solidButton);
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    public final void actionPerformed(ActionEvent e) {
	int i;
	try {
	    i = Integer.parseInt(e.getActionCommand());
	} catch (Exception exp) {
	    // A non-numeric command falls back to pattern 1, the solid brush.
	    i = 1;
	}
	// build the 8x8 brush pattern and use it as the canvas cursor
	canvas.cursorImage = canvas.createImage(8, 8);
	// The whole 8 by 8 tile is cleared to white first, so each pattern is drawn in line colour on
	// a white ground.
	Graphics g = canvas.cursorImage.getGraphics();
	g.setColor(Color.white);
	g.fillRect(0, 0, 8, 8);
	// The brush uses lineColor as it is at click time and is not redrawn when that colour later
	// changes.
	g.setColor(canvas.lineColor);
	// 2 draws the slash corner to corner, 3 the backslash and 4 both; any other number leaves the
	// tile plain white.
	switch (i) {
	case 1:
	    g.fillRect(0, 0, 8, 8);
	    break;
	case 2:
	    g.drawLine(0, 7, 7, 0);
	    break;
	case 3:
	    g.drawLine(0, 0, 7, 7);
	    break;
	case 4:
	    g.drawLine(0, 0, 7, 7);
	    g.drawLine(7, 0, 0, 7);
	    break;
	default:
	    break;
	}
	try {
	    // The hotspot is the tile's top-left pixel; if the toolkit cannot make the cursor the
	    // error is swallowed and the previous cursor stays.
	    canvas.setCursor(Toolkit.getDefaultToolkit().createCustomCursor(
		    canvas.cursorImage, new Point(0, 0), "cc"));
	} catch (Exception exp) {
	}
	// The event source must be a JButton, which holds since only the four buttons register this
	// listener.
	highlightButton((JButton) e.getSource());
    }

    /**
     * Resets all four buttons to a thin yellow border, then gives the chosen one a 2-pixel blue
     * border, so exactly one stays highlighted.
     */
    private void highlightButton(JButton b) {
	solidButton.setBorder(BorderFactory.createLineBorder(Color.yellow));
	slashButton.setBorder(BorderFactory.createLineBorder(Color.yellow));
	backslashButton.setBorder(BorderFactory.createLineBorder(Color.yellow));
	crossButton.setBorder(BorderFactory.createLineBorder(Color.yellow));
	b.setBorder(BorderFactory.createLineBorder(Color.blue, 2));
    }
}
