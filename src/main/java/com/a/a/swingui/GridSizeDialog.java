package com.a.a.swingui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * to configure the amout of treads on a grid.
 * 
 */
public final class GridSizeDialog extends JDialog {

	private JPanel contentPanel = new JPanel();
	JTextField threadsField = new JTextField();
	private JLabel cardsLabel = new JLabel();
	private JLabel threadsLabel = new JLabel();
	JTextField cardsField = new JTextField();
	private JButton okButton = new JButton();
	private JButton cancelButton = new JButton();
	int baseThreads = 0;
	int baseCards = 0;
	/**
	 * Set only by OK, to the parsed values, or by Cancel and bad input, to -1.
	 */
	int threads;
	int cards;
	/**
	 * Set by OK and cleared by Cancel; it is not reset between shows.
	 */
	boolean confirmed = false;

	/**
	 * Create a dialog.
	 * 
	 * @param owner the main frame
	 * @param title title for the dialog
	 * @param modal not used, the dialog is always modal
	 */
	public GridSizeDialog(final JFrame owner, final String title, final boolean modal) {
		// Always modal, so showDialog blocks until OK or Cancel hides the dialog.
		super(owner, title, true);
		try {
			contentPanel.setBorder(BorderFactory.createLoweredBevelBorder());
			// Null layout: fields, labels and buttons are placed only by the setBounds calls
			// below.
			contentPanel.setLayout(null);
			contentPanel.setSize(new Dimension(320, 160));
			contentPanel.setBackground(new Color(170, 180, 190));
			threadsField.setFont(new java.awt.Font("Serif", Font.BOLD, 12));
			// Leaving the threads field rescales cards to keep the base ratio.
			threadsField.addFocusListener(new RecalcOnFocusLost(this));
			cardsLabel.setText("Cards");
			cardsLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			cardsLabel.setFont(new java.awt.Font("Serif", Font.BOLD, 14));
			threadsLabel.setFont(new java.awt.Font("Serif", Font.BOLD, 14));
			cardsField.setFont(new java.awt.Font("Serif", Font.BOLD, 12));
			okButton.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
			okButton.addActionListener(new OkGridListener(this));
			cancelButton.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
			cancelButton.addActionListener(new CancelGridListener(this));
			cancelButton.setActionCommand("Cancel");
			cancelButton.setBackground(new Color(130, 140, 150));
			cancelButton.setText("Cancel");
			okButton.setBackground(new Color(130, 140, 150));
			okButton.setText("OK");
			threadsLabel.setText("Threads");
			threadsLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			getContentPane().add(contentPanel);
			threadsField.setBounds(160, 38, 75, 20);
			cardsLabel.setBounds(50, 70, 100, 25);
			threadsLabel.setBounds(50, 36, 100, 25);
			cardsField.setBounds(160, 72, 75, 20);
			okButton.setBounds(46, 110, 100, 25);
			cancelButton.setBounds(148, 110, 100, 25);
			contentPanel.add(threadsField, null);
			contentPanel.add(cardsLabel, null);
			contentPanel.add(threadsLabel, null);
			contentPanel.add(cardsField, null);
			contentPanel.add(okButton, null);
			contentPanel.add(cancelButton, null);
			// The null-layout panel gives pack no size, so pack uses this preferred size.
			setPreferredSize(new Dimension(
			    300, 200));
			pack();

		} catch (Exception exception) {
			exception.printStackTrace();
		}

	}

	/**
	 * to configure the starting settings for the dialog.
	 * @param baseThreads
	 * @param baseCards
	 */
	public void setBaseValues(int baseThreads, int baseCards) {
		// The base pair sets the rescaling ratio; zero or less in either turns rescaling off.
		this.baseThreads = baseThreads;
		this.baseCards = baseCards;
		cardsField.setText(String.valueOf(baseCards));
		threadsField.setText(String.valueOf(baseThreads));
	}

	/**
	 * To display the dialog.
	 * @return true if the User presed the OK 
	 */
	public boolean showDialog() {
		// Closing from the title bar leaves confirmed, threads and cards as they were.
		setVisible(true);
		return confirmed;
	}

	/**
	 * @return number of cards
	 */
	public int getCards() {
		return cards;
	}

	/**
	 * @return number of threads
	 */
	public int getThreads() {
		return threads;
	}

	/**
	 * to set the displayed values.
	 * @param threads number of threads
	 * @param cards number of cards
	 */
	public void setDisplayedValues(int threads, int cards) {
		// Changes only the fields; the base ratio and the returned values stay as they are.
		threadsField.setText(String.valueOf(threads));
		cardsField.setText(String.valueOf(cards));
	}
}
