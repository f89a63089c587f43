/*
 * Builds the main toolbar of nine 20-pixel file buttons, for new, open, open image, save, print,
 * print design, make sample, import and close, each with a fixed size, an action command, an icon
 * and a tooltip. It registers no listeners; the buttons are package-visible fields, so code in the
 * same package can attach a handler, which tells them apart only by action command. The flow
 * layout is left-aligned with no gaps, so the buttons form a tight row from the left edge.
 */
package com.a.a.editor;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JToolBar;

public final class MainToolBar extends JToolBar {

    private FlowLayout flowLayout = new FlowLayout();
    JButton newButton = new JButton();
    JButton closeButton = new JButton();
    JButton printDesignButton = new JButton();
    JButton sampleButton = new JButton();
    JButton openImageButton = new JButton();
    JButton importButton = new JButton();
    JButton openButton = new JButton();
    JButton printButton = new JButton();
    JButton saveButton = new JButton();

    public MainToolBar() {
	try {

	    // Zero horizontal and vertical gaps let the buttons touch.
	    this.flowLayout.setHgap(0);
	    // The buttons pack to the left edge.
	    this.flowLayout.setAlignment(FlowLayout.LEFT);
	    this.flowLayout.setVgap(0);
	    // Preferred, maximum and minimum sizes are all 20 by 20, so a layout that honours these
	    // bounds can neither stretch nor shrink the button.
	    this.newButton.setPreferredSize(new Dimension(20, 20));
	    this.newButton.setMaximumSize(new Dimension(20, 20));
	    this.newButton.setMinimumSize(new Dimension(20, 20));
	    this.newButton.setActionCommand("new");
	    this.closeButton.setPreferredSize(new Dimension(20, 20));
	    this.closeButton.setMaximumSize(new Dimension(20, 20));
	    this.closeButton.setMinimumSize(new Dimension(20, 20));
	    this.closeButton.setActionCommand("close");

	    this.printDesignButton.setPreferredSize(new Dimension(20, 20));
	    this.printDesignButton.setMaximumSize(new Dimension(20, 20));
	    this.printDesignButton.setMinimumSize(new Dimension(20, 20));
	    this.printDesignButton.setActionCommand("printdesign");
	    this.sampleButton.setPreferredSize(new Dimension(20, 20));
	    this.sampleButton.setMaximumSize(new Dimension(20, 20));
	    this.sampleButton.setMinimumSize(new Dimension(20, 20));
	    // The sample button sends addmotif and the import button sends loadmotif, so a handler
	    // must key on these strings rather than on the button names or tooltips.
	    this.sampleButton.setActionCommand("addmotif");
	    this.openImageButton.setPreferredSize(new Dimension(20, 20));
	    this.openImageButton.setMaximumSize(new Dimension(20, 20));
	    this.openImageButton.setMinimumSize(new Dimension(20, 20));
	    this.openImageButton.setActionCommand("openimage");
	    this.importButton.setPreferredSize(new Dimension(20, 20));
	    this.importButton.setMaximumSize(new Dimension(20, 20));
	    this.importButton.setMinimumSize(new Dimension(20, 20));
	    this.importButton.setActionCommand("loadmotif");
	    this.openButton.setPreferredSize(new Dimension(20, 20));
	    this.openButton.setMaximumSize(new Dimension(20, 20));
	    this.openButton.setMinimumSize(new Dimension(20, 20));
	    this.openButton.setActionCommand("open");
	    this.printButton.setPreferredSize(new Dimension(20, 20));
	    this.printButton.setMaximumSize(new Dimension(20, 20));
	    this.printButton.setMinimumSize(new Dimension(20, 20));
	    this.printButton.setActionCommand("print");
	    this.saveButton.setPreferredSize(new Dimension(20, 20));
	    this.saveButton.setMaximumSize(new Dimension(20, 20));
	    this.saveButton.setMinimumSize(new Dimension(20, 20));
	    this.saveButton.setActionCommand("save");
	    // Icons load before the layout is installed and the buttons are added, so a missing image
	    // aborts into the catch and leaves the toolbar with no buttons at all.
	    this.newButton.setIcon(new ImageIcon(this.getClass().getResource(
		    "/img/newgrp.jpg")));
	    this.newButton.setToolTipText("New Graph");
	    openButton.setIcon(new ImageIcon(this.getClass().getResource(
		    "/img/opengrp.jpg")));
	    openButton.setToolTipText("Open Graph");
	    openImageButton.setIcon(new ImageIcon(this.getClass().getResource(
		    "/img/openimage.jpg")));
	    openImageButton.setToolTipText("Open Image");
	    saveButton.setIcon(new ImageIcon(this.getClass().getResource(
		    "/img/savegrp.jpg")));
	    saveButton.setToolTipText("Save Graph");
	    importButton.setIcon(new ImageIcon(this.getClass().getResource(
		    "/img/import.jpg")));
	    importButton.setToolTipText("Import");
	    sampleButton.setIcon(new ImageIcon(this.getClass().getResource(
		    "/img/sample.jpg")));
	    sampleButton.setToolTipText("Make Sample");
	    printButton.setIcon(new ImageIcon(this.getClass().getResource(
		    "/img/printgrp.jpg")));
	    printButton.setToolTipText("Print Graph");
	    printDesignButton.setIcon(new ImageIcon(this.getClass()
		    .getResource("/img/printimage.jpg")));
	    printDesignButton.setToolTipText("Print Design");
	    closeButton.setIcon(new ImageIcon(this.getClass().getResource(
		    "/img/closegrp.jpg")));
	    closeButton.setToolTipText("Close Graph");
	    this.setLayout(flowLayout);
	    // The on-screen order from the left follows these add calls, not the order in which the
	    // buttons were configured above.
	    this.add(newButton, null);
	    this.add(openButton, null);
	    this.add(openImageButton, null);
	    this.add(saveButton, null);
	    this.add(printButton, null);
	    this.add(printDesignButton, null);
	    this.add(sampleButton, null);
	    this.add(importButton, null);
	    this.add(closeButton, null);

	} catch (Exception ex) {
	    ex.printStackTrace();
	}
    }
}
