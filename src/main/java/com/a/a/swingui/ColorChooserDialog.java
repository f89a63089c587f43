/*
 * Wraps a Swing colour chooser in a dialog with OK and Cancel buttons below it. The OK and Cancel
 * listeners write the package-visible confirmed flag and hide the dialog. A caller shows the
 * dialog, then reads isConfirmed and getColor. Nothing in this class resets confirmed, so a reused
 * dialog keeps its last answer until a button is pressed.
 */
package com.a.a.swingui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public final class ColorChooserDialog extends JDialog {

	private BorderLayout layout = new BorderLayout();
	private JPanel contentPanel = new JPanel();
	private JPanel buttonPanel = new JPanel();
	private JButton okButton = new JButton();
	JColorChooser colorChooser = new JColorChooser();
	private JButton cancelButton = new JButton();

	/* Internal state */
	boolean confirmed = false;
  
	/**
	 * The chooser fills the centre and a panel of two fixed 100 by 25 buttons sits at the south.
	 * pack then sizes the dialog to fit. Any exception during setup is printed and construction
	 * carries on.
	 */
	public ColorChooserDialog(JFrame frame, String title, boolean modal) {
		super(frame, title, modal);
		try {
			contentPanel.setLayout(layout);
			this.okButton.setPreferredSize(new Dimension(100, 25));
			this.okButton.setMaximumSize(new Dimension(100, 25));
			this.okButton.setMinimumSize(new Dimension(100, 25));
			this.okButton.setText("OK");
			this.okButton.addActionListener(new ColorOkListener(this));
			this.colorChooser.addInputMethodListener(new ColorInputListener(this));
			this.cancelButton.setPreferredSize(new Dimension(100, 25));
			this.cancelButton.setMaximumSize(new Dimension(100, 25));
			this.cancelButton.setMinimumSize(new Dimension(100, 25));
			this.cancelButton.setText("Cancel");
			this.cancelButton.addActionListener(new ColorCancelListener(this));
			this.getContentPane().add(contentPanel);
			contentPanel.add(buttonPanel, BorderLayout.SOUTH);
			buttonPanel.add(okButton, null);
			buttonPanel.add(cancelButton, null);
			contentPanel.add(colorChooser, BorderLayout.CENTER);
			this.pack();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This form has no owner, no title and is not modal, so showing it does not block and the flag
	 * must be read after a button press.
	 */
	public ColorChooserDialog() {
		this(null, "", false);
	}
  
	/**
	 * Gets the color selected by the user.
	 */
	public final Color getColor() {
		// Returns the chooser's current colour whether or not OK was pressed, so check isConfirmed
		// first.
		return colorChooser.getColor();
	}

    /**
     * Indicates if OK or Cancel was selected
     * If <code>true</code> then OK was selected.
     */
    public final boolean isConfirmed() {
        return confirmed;
    }
}
