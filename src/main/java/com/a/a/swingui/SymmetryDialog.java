/*
 * A dialog for choosing whether a pattern is symmetric and, if it is, which of four tiles applies,
 * with the result read as an int through getSelection. Checking the Symmetric box enables the four
 * tile buttons through SymmetryToggleListener. Each tile button calls highlight with its own
 * number, and highlight keeps the yellow and blue borders in step with the shared selection field.
 * OK and Cancel write the final value into selection and hide the dialog, so a caller shows it and
 * then reads -1 after Cancel, 0 for not symmetric, or 1 to 4 for a tile.
 */
package com.a.a.swingui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

public final class SymmetryDialog extends JDialog {

	private BorderLayout rootLayout = new BorderLayout();
	private JPanel rootPanel = new JPanel();
	private JPanel centerPanel = new JPanel();
	private BorderLayout centerLayout = new BorderLayout();
	private JPanel northPanel = new JPanel();
	JCheckBox symmetricBox = new JCheckBox();
	private JPanel tileGridPanel = new JPanel();
	JButton tile1Button = new JButton();
	JButton tile2Button = new JButton();
	JButton tile3Button = new JButton();
	JButton tile4Button = new JButton();
	private JButton okButton = new JButton();
	private GridBagLayout tileGridLayout = new GridBagLayout();
	private JPanel southPanel = new JPanel();
	private JButton cancelButton = new JButton();
	private ImageIcon tileIcon1 = new ImageIcon();
	private ImageIcon tileIcon2 = new ImageIcon();
	private ImageIcon tileIcon3 = new ImageIcon();
	private ImageIcon tileIcon4 = new ImageIcon();
	/**
	 * Shared with the listeners: -1 when nothing is chosen or after Cancel, 0 when Symmetric is
	 * off, and 1 to 4 for the highlighted tile.
	 */
	int selection = -1;

	public SymmetryDialog(Frame frame, String title, boolean modal) {
		super(frame, title, modal);
		try {
			this.rootPanel.setLayout(this.rootLayout);
			this.rootPanel.setBorder(BorderFactory.createLoweredBevelBorder());
			this.centerPanel.setLayout(this.centerLayout);
			this.centerPanel.setBorder(BorderFactory.createLoweredBevelBorder());
			this.symmetricBox.setText("Symmetric");
			this.symmetricBox.setFont(new Font("Dialog", Font.BOLD, 14));
			// Only the first tile gets explicit 50x50 sizes; all four get 50 pixels of internal
			// padding from their grid constraints below.
			this.tile1Button.setPreferredSize(new Dimension(50, 50));
			this.tile1Button.setMaximumSize(new Dimension(50, 50));
			this.tile1Button.setMinimumSize(new Dimension(50, 50));
			// A resource missing from the classpath gives a null URL here, and the resulting
			// exception is caught below, which skips the rest of the setup, including pack.
			tileIcon1 = new ImageIcon(getClass().getResource("/img/symm1.jpg"));
			tileIcon2 = new ImageIcon(getClass().getResource("/img/symm2.jpg"));
			tileIcon3 = new ImageIcon(getClass().getResource("/img/symm3.jpg"));
			tileIcon4 = new ImageIcon(getClass().getResource("/img/symm4.jpg"));
			symmetricBox.addActionListener(new SymmetryToggleListener(this));
			tile1Button.setIcon(this.tileIcon1);
			tile2Button.setIcon(this.tileIcon2);
			tile3Button.setIcon(this.tileIcon3);
			tile4Button.setIcon(this.tileIcon4);
			// An old value of -1 takes the default branch, so all four tiles start with blue
			// borders and none is yellow, while selection stays -1.
			this.highlight(-1, -1);
			this.okButton.setText("OK");
			this.cancelButton.setText("Cancel");
			this.southPanel.add(this.okButton);
			this.southPanel.add(this.cancelButton, null);
			this.tileGridPanel.setLayout(this.tileGridLayout);
			this.getContentPane().add(this.rootPanel);
			this.rootPanel.add(this.centerPanel, "Center");
			this.rootPanel.add(this.southPanel, "South");
			this.centerPanel.add(this.northPanel, "North");
			this.northPanel.add(symmetricBox, null);
			this.centerPanel.add(this.tileGridPanel, "Center");
			// Two-by-two grid: tiles 1 and 2 on the top row and tiles 3 and 4 on the bottom row,
			// by gridx and gridy.
			this.tileGridPanel.add(this.tile1Button,
					new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 50, 50));
			this.tileGridPanel.add(this.tile2Button,
					new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 50, 50));
			this.tileGridPanel.add(this.tile3Button,
					new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 50, 50));
			this.tileGridPanel.add(this.tile4Button,
					new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 50, 50));
			// Tiles stay disabled until the Symmetric box is checked, so no tile can be chosen
			// while the dialog says not symmetric.
			this.tile1Button.setEnabled(false);
			this.tile2Button.setEnabled(false);
			this.tile3Button.setEnabled(false);
			this.tile4Button.setEnabled(false);
			this.tile1Button.addActionListener(new Tile1SelectListener(this));
			this.tile2Button.addActionListener(new Tile2SelectListener(this));
			this.tile3Button.addActionListener(new Tile3SelectListener(this));
			this.tile4Button.addActionListener(new Tile4SelectListener(this));
			this.okButton.addActionListener(new OkListener(this));
			this.cancelButton.addActionListener(new CancelListener(this));

			pack();
		} catch (Exception exc) {
			// A failure during setup is only printed; the dialog object still exists but may be
			// partly built and not packed.
			System.out.println(exc);
		}
	}
	public SymmetryDialog() {
		// No owner, empty title, non-modal.
		this(null, "", false);
	}

	// Resets the previous tile's border (or all borders) and highlights the newly selected tile.
	final void highlight(int old, int selection) {
		
		// Only the previously selected tile is reset to blue; an old value outside 1 to 4, such as
		// -1 or 0, resets all four.
		switch (old) {
			case 1:
				this.tile1Button.setBorder(BorderFactory.createLineBorder(Color.blue, 3));
				break;
			case 2:
				this.tile2Button.setBorder(BorderFactory.createLineBorder(Color.blue, 3));
				break;
			case 3:
				this.tile3Button.setBorder(BorderFactory.createLineBorder(Color.blue, 3));
				break;
			case 4:
				this.tile4Button.setBorder(BorderFactory.createLineBorder(Color.blue, 3));
				break;
			default:
				this.tile1Button.setBorder(BorderFactory.createLineBorder(Color.blue, 3));
				this.tile2Button.setBorder(BorderFactory.createLineBorder(Color.blue, 3));
				this.tile3Button.setBorder(BorderFactory.createLineBorder(Color.blue, 3));
				this.tile4Button.setBorder(BorderFactory.createLineBorder(Color.blue, 3));
				break;
		}
		// A new value outside 1 to 4 leaves every tile blue but is still stored. For example,
		// highlight(2, 3) turns tile 2 blue, tile 3 yellow and sets selection to 3.
		switch (selection) {
			case 1:
				this.tile1Button.setBorder(BorderFactory.createLineBorder(Color.yellow, 3));
				break;
			case 2:
				this.tile2Button.setBorder(BorderFactory.createLineBorder(Color.yellow, 3));
				break;
			case 3:
				this.tile3Button.setBorder(BorderFactory.createLineBorder(Color.yellow, 3));
				break;
			case 4:
				this.tile4Button.setBorder(BorderFactory.createLineBorder(Color.yellow, 3));
				break;
		}
		this.selection = selection;
	}
	/**
	 * Meant to be read after the dialog is hidden; closing it with the window's close button
	 * leaves whatever selection held at that moment.
	 */
	public final int getSelection() {
		return selection;
	}
}
