/*
 * Builds a compact row of four 22-pixel icon buttons, for left, right, up and down, with zero gaps
 * between them, and gives each its own listener object. Each listener keeps a reference to this
 * pad and reads its editor field on every click, calling setTool on it with a fixed number, so the
 * pad mainly serves to hold the editor.
 */
package com.a.a.editor;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

public final class EditSelectionPad extends JPanel {

    private JButton leftButton = new JButton();
    private JButton rightButton = new JButton();
    private JButton upButton = new JButton();
    private JButton downButton = new JButton();
    private FlowLayout flowLayout = new FlowLayout();

    ImageEditorPanel editor;

    public EditSelectionPad(ImageEditorPanel editor) {
	// The editor is stored before the try block, so it is set even if building the buttons later
	// fails.
	this.editor = editor;

	try {
	    this.setLayout(flowLayout);
	    leftButton.setPreferredSize(new Dimension(22, 22));
	    rightButton.setPreferredSize(new Dimension(22, 22));
	    upButton.setPreferredSize(new Dimension(22, 22));
	    downButton.setPreferredSize(new Dimension(22, 22));
	    flowLayout.setVgap(0);
	    flowLayout.setHgap(0);
	    this.add(leftButton, null);
	    this.add(rightButton, null);
	    this.add(upButton, null);
	    this.add(downButton, null);

	    // A missing icon resource makes the ImageIcon constructor throw, which jumps to the catch
	    // before any listener is attached.
	    leftButton.setIcon(new ImageIcon(this.getClass().getResource(
		    "/img/editselleft.jpg")));
	    rightButton.setIcon(new ImageIcon(this.getClass().getResource(
		    "/img/editselright.jpg")));
	    upButton.setIcon(new ImageIcon(this.getClass().getResource(
		    "/img/editselup.jpg")));
	    downButton.setIcon(new ImageIcon(this.getClass().getResource(
		    "/img/editseldown.jpg")));

	    leftButton.addActionListener(new MoveLeftListener(this));
	    rightButton.addActionListener(new MoveRightListener(this));
	    upButton.addActionListener(new MoveUpListener(this));
	    downButton.addActionListener(new MoveDownListener(this));

	} catch (Exception ex) {
	    ex.printStackTrace();
	}
    }

}
