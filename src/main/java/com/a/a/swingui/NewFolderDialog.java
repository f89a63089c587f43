/*
 * Modal or non-modal dialog that collects a folder name in a single text field. The field's text
 * is the result. OK hides the dialog only when the text is not empty. Cancel clears the text and
 * then hides, so an empty result means the user cancelled. showAndGetName shows the dialog and
 * returns the text. It waits for the user only when the dialog was built as modal.
 */
package com.a.a.swingui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * container for specifying a new folder.
 * 
 */
public final class NewFolderDialog extends JDialog {

	private JPanel contentPanel = new JPanel();
	private JLabel label = new JLabel();
	/**
	 * This field is package-visible so the OK and Cancel listeners can read and clear it.
	 */
	JTextField nameField = new JTextField();
	private JButton okButton = new JButton();
	private JButton cancelButton = new JButton();

	/**
	 * Create a dialog.
	 * 
	 * @param frame the main frame
	 * @param title title for the dialog
	 * @param modal if the dialog is modal
	 */
	public NewFolderDialog(final Frame frame, final String title, final boolean modal) {
		// The modal flag decides whether showAndGetName blocks until OK or Cancel hides the
		// dialog.
		super(frame, title, modal);
		try {
			contentPanel.setLayout(null);
			contentPanel.setSize(new Dimension(260, 90));
			contentPanel.setBackground(new Color(170, 180, 190));
			label.setText("New Folder");
			label.setForeground(new Color(0, 0, 48));
			label.setFont(new java.awt.Font("Serif", Font.BOLD, 12));
			okButton.setBackground(new Color(130, 140, 150));
			okButton.setText("OK");
			okButton.setForeground(new Color(0, 0, 24));
			okButton.setFont(new java.awt.Font("Serif", Font.BOLD, 12));
			okButton.addActionListener(new OkFolderListener(this));
			cancelButton.setForeground(new Color(0, 0, 24));
			cancelButton.setFont(new java.awt.Font("Serif", Font.BOLD, 12));
			cancelButton.addActionListener(new CancelFolderListener(this));
			cancelButton.setBackground(new Color(130, 140, 150));
			cancelButton.setText("Cancel");
			getContentPane().add(contentPanel);
			label.setBounds(5, 9, 72, 16);
			nameField.setBounds(74, 8, 163, 20);
			okButton.setBounds(44, 41, 75, 21);
			cancelButton.setBounds(129, 41, 75, 21);
			contentPanel.add(label, null);
			contentPanel.add(nameField, null);
			contentPanel.add(okButton, null);
			contentPanel.add(cancelButton, null);
			// pack uses this preferred size for the window. The controls are placed by absolute
			// bounds because the layout is null.
			setPreferredSize(new Dimension(
			    300, 200));
			pack();
			this.setLocation(100, 50);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * This builds a dialog with no owner that is not modal, so showAndGetName returns at once with
	 * the current text.
	 */
	public NewFolderDialog() {
		this(null, "", false);
	}

	/**
	 * to show the dialog.
	 */
	public String showAndGetName() {
		// When modal, this returns after a non-empty OK, after Cancel (returning ""), or after the
		// window is closed (returning whatever was typed).
		this.setVisible(true);
		return nameField.getText();
	}
}
