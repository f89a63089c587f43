/*
 * Modal dialog that asks whether to continue saving and returns the answer from ask. The Yes and
 * No listeners set the answer field and hide the dialog. ask returns only after that, because the
 * dialog is modal. setMessage turns it into a one-button alert: it replaces the message, clears
 * the question and hides No.
 */
package com.a.a.swingui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public final class YesNoDialog extends JDialog {

	private JPanel contentPanel = new JPanel();
	private JLabel messageLabel = new JLabel();
	private JLabel questionLabel = new JLabel();
	private JButton yesButton = new JButton();
	private JButton noButton = new JButton();
	/**
	 * answer is never reset between calls, so closing the window returns the answer from the last
	 * time.
	 */
	boolean answer = false;

	public YesNoDialog(final JFrame owner) {
		// The dialog is always modal, which is why ask can read the answer right after setVisible.
		super(owner, "Yes No", true);
		try {
			// The layout is null, so the fixed bounds below place every control.
			contentPanel.setLayout(null);
			contentPanel.setSize(400, 142);
			contentPanel.setBackground(Color.WHITE);
			messageLabel
			    .setText("Saving into the Format may cause loss of color information");
			messageLabel.setForeground(Color.RED);
			messageLabel.setFont(new java.awt.Font("Serif", Font.BOLD, 14));
			questionLabel.setFont(new java.awt.Font("Serif", Font.BOLD, 14));
			yesButton.setText("Yes");
			yesButton.setForeground(new Color(0, 0, 20));
			yesButton.addActionListener(new YesListener(this));
			noButton.setForeground(new Color(0, 0, 20));
			noButton.addActionListener(new NoListener(this));
			noButton.setText("No");
			questionLabel.setForeground(Color.RED);
			questionLabel.setText("Continue Saving?");
			getContentPane().add(contentPanel);
			messageLabel.setBounds(14, 21, 379, 25);
			questionLabel.setBounds(11, 46, 379, 25);
			yesButton.setBounds(93, 94, 87, 26);
			noButton.setBounds(200, 94, 87, 26);
			contentPanel.add(messageLabel, null);
			contentPanel.add(questionLabel, null);
			contentPanel.add(yesButton, null);
			contentPanel.add(noButton, null);
			setPreferredSize(new Dimension(410, 180));
			pack();
			this.setLocation(100, 50);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Builds the dialog with no owner.
	 */
	public YesNoDialog() {
		this(null);
	}

	/**
	 * Show dialog and return true on "Yes".
	 * @return return true on "Yes" .
	 */
	public boolean ask() {
		// This blocks until Yes, No or the window's close button hides the dialog.
		setVisible(true);
		return answer;
	}

	/**
	 * Set the alert message.
	 * @param message alert string.
	 */
	public void setMessage(final String message) {
		// After this call, only Yes can set the answer, so ask returns true or the previous
		// answer.
		messageLabel.setText(message);
		questionLabel.setText("");
		noButton.setVisible(false);
	}
}
