/*
 * Builds a toolbar of ten 20-pixel edit buttons, for undo, redo, cut, copy, copy from file, copy
 * as weave, paste, zoom in, zoom out and resize, each tagged with an action command string and a
 * tooltip. The constructor only lays out and decorates the buttons, and clicks go nowhere until
 * attachListener is called. That method registers one listener that receives every button's events
 * and can tell them apart only by the event's action command.
 */
package com.a.a.editor;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JToolBar;

import com.lorberix.app.core.EditActionListener;

final class EditToolBar extends JToolBar {

    private JButton undoButton = new JButton();
    private JButton redoButton = new JButton();
    private JButton cutButton = new JButton();
    private JButton copyButton = new JButton();
    private JButton copyFromFileButton = new JButton();
    private JButton copyWeaveButton = new JButton();
    private JButton pasteButton = new JButton();
    private JButton zoomInButton = new JButton();
    private JButton zoomOutButton = new JButton();
    private JButton resizeButton = new JButton();
    /**
     * Shared layout whose gaps are set to zero below, so the buttons sit edge to edge.
     */
    private FlowLayout flowLayout = new FlowLayout();

    public EditToolBar() {
	try {
	    flowLayout.setVgap(0);
	    flowLayout.setHgap(0);
	    this.setLayout(flowLayout);
	    undoButton.setPreferredSize(new Dimension(20, 20));
	    // These command strings are all that distinguishes one button from another for the shared
	    // listener, so any handler keyed on them must change along with them.
	    undoButton.setActionCommand("undo");
	    redoButton.setPreferredSize(new Dimension(20, 20));
	    redoButton.setActionCommand("redo");
	    cutButton.setPreferredSize(new Dimension(20, 20));
	    cutButton.setActionCommand("cut");
	    copyButton.setPreferredSize(new Dimension(20, 20));
	    copyButton.setActionCommand("copy");
	    copyFromFileButton.setPreferredSize(new Dimension(20, 20));
	    copyFromFileButton.setActionCommand("copyfromfile");
	    copyWeaveButton.setPreferredSize(new Dimension(20, 20));
	    copyWeaveButton.setActionCommand("copyweave");
	    pasteButton.setPreferredSize(new Dimension(20, 20));
	    pasteButton.setActionCommand("paste");
	    zoomInButton.setPreferredSize(new Dimension(20, 20));
	    zoomInButton.setActionCommand("zoomin");
	    zoomOutButton.setPreferredSize(new Dimension(20, 20));
	    zoomOutButton.setActionCommand("zoomout");
	    resizeButton.setPreferredSize(new Dimension(20, 20));
	    resizeButton.setActionCommand("resize");

	    undoButton.setToolTipText("Undo");
	    redoButton.setToolTipText("Redo");
	    cutButton.setToolTipText("Cut");
	    copyButton.setToolTipText("Copy");
	    copyFromFileButton.setToolTipText("Copy From File");
	    copyWeaveButton.setToolTipText("Copy As Weave");
	    pasteButton.setToolTipText("Paste");
	    zoomInButton.setToolTipText("Zoom In");
	    zoomOutButton.setToolTipText("Zoom Out");
	    resizeButton.setToolTipText("Resize Selection");

	    // Icons load after the commands and tooltips but before any button is added, so a missing
	    // image aborts into the catch and leaves the toolbar empty.
	    cutButton.setIcon(new ImageIcon(this.getClass().getResource(
		    "/img/cut.jpg")));
	    copyButton.setIcon(new ImageIcon(this.getClass().getResource(
		    "/img/copy.jpg")));
	    pasteButton.setIcon(new ImageIcon(this.getClass().getResource(
		    "/img/paste.jpg")));
	    undoButton.setIcon(new ImageIcon(this.getClass().getResource(
		    "/img/undo.jpg")));
	    redoButton.setIcon(new ImageIcon(this.getClass().getResource(
		    "/img/redo.jpg")));
	    copyFromFileButton.setIcon(new ImageIcon(this.getClass()
		    .getResource("/img/copy_file.jpg")));
	    copyWeaveButton.setIcon(new ImageIcon(this.getClass().getResource(
		    "/img/copyweave.jpg")));

	    resizeButton.setIcon(new ImageIcon(this.getClass().getResource(
		    "/img/resize.jpg")));

	    zoomOutButton.setIcon(new ImageIcon(this.getClass().getResource(
		    "/img/z1.jpg")));
	    zoomInButton.setIcon(new ImageIcon(this.getClass().getResource(
		    "/img/z2.jpg")));

	    // The add order fixes the left-to-right order on screen.
	    this.add(undoButton, null);
	    this.add(redoButton, null);
	    this.add(cutButton, null);
	    this.add(copyButton, null);
	    this.add(copyFromFileButton, null);
	    this.add(copyWeaveButton, null);
	    this.add(pasteButton, null);
	    this.add(zoomInButton, null);
	    this.add(zoomOutButton, null);
	    this.add(resizeButton, null);
	} catch (Exception ex) {
	    ex.printStackTrace();
	}
    }

    /**
     * Adds the same listener to all ten buttons; Swing keeps duplicate registrations, so calling
     * this twice makes every click reach the listener twice.
     */
    public final void attachListener(EditActionListener listener) {
	undoButton.addActionListener(listener);
	redoButton.addActionListener(listener);
	cutButton.addActionListener(listener);
	copyButton.addActionListener(listener);
	copyFromFileButton.addActionListener(listener);
	copyWeaveButton.addActionListener(listener);
	pasteButton.addActionListener(listener);
	zoomInButton.addActionListener(listener);
	zoomOutButton.addActionListener(listener);
	resizeButton.addActionListener(listener);
    }
}
