/*
 * Builds a modal, fixed-size information window: a bevelled panel of labels stacked in one GridBag
 * column sits above a bar holding a single OK button wired to CloseDialogListener. The constructor
 * styles, places, sizes and positions the components in one pass, and prints any exception instead
 * of passing it on. The only caller-supplied content is the holder name in the bottom row, and
 * display() then shows the window.
 */
package com.a.a.swingui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A dialog box to display information about the application.
 */
public final class AboutDialog extends JDialog {
		/**
		 * The components are created with the object, so the constructor only has to style and
		 * arrange them.
		 */
		private JPanel        mainPanel= new JPanel();  private JButton             okButton    = new JButton();           private JLabel            productLabel= new JLabel();
		private BorderLayout  borderLayout= new BorderLayout();
		private JPanel        buttonPanel= new JPanel();  private JPanel            infoPanel= new JPanel();
		private GridBagLayout infoLayout= new GridBagLayout();
		private JLabel        titleLabel= new JLabel();
		private JLabel        emailLabel= new JLabel();
		private JLabel        infoLabel= new JLabel();
		private JLabel        authorLabel= new JLabel();  private JLabel             holderLabel= new JLabel();
		private JLabel        developedByLabel= new JLabel();
		private String    holderName;
	/**
	* Constructs a dialog box with the specified parent to display information
	* about the application.  This dialog is modal.
	* @param parent the frame containing this dialog box.
	* @param holderName the name shown as the service holder.
	*/
	public AboutDialog(JFrame parent, String holderName) {
			// The true flag makes the dialog modal, so setVisible(true) does not return until the
			// dialog is hidden.
			super(parent, "About", true);

		this.holderName = holderName;

		try {
			mainPanel.setLayout(borderLayout);
            		  okButton.setBackground(new Color(148, 185, 215));         okButton.setText("OK");
			        okButton.setFont(new Font("Dialog", Font.BOLD, 12));
			        okButton.addActionListener(new CloseDialogListener(this));
            		  titleLabel.setText("GraphMaster");         titleLabel.setForeground(new Color(0, 0, 96));         titleLabel.setFont(new Font("SansSerif", Font.BOLD | Font.ITALIC, 22));
				emailLabel.setText("E-Mail: author@mail.example");
                		emailLabel.setForeground(new Color(0, 66, 0));
                		emailLabel.setFont(new Font("Dialog", Font.BOLD, 12));
                		infoLabel.setForeground(new Color(0, 66, 0));
                		infoLabel.setFont(new Font("Dialog", Font.BOLD, 12));
                		authorLabel.setText("Mr. Alex Sample");
                		authorLabel.setForeground(new Color(0, 66, 0));
                		authorLabel.setFont(new Font("Dialog", Font.BOLD, 16));
                 		productLabel.setText("Textile Design System");
				    productLabel.setBackground(Color.white);
				    productLabel.setForeground(new Color(235, 225, 225));
				    productLabel.setFont(new Font("Dialog", Font.BOLD, 22));
	          		  // The label takes its text from the parameter, not the field, and a null
	          		  // name is shown as the literal text null.
	          		  holderLabel.setText("Service Holder: " + holderName);
				    holderLabel.setHorizontalAlignment(SwingConstants.CENTER);
				    holderLabel.setForeground(new Color(70, 70, 70));
				    holderLabel.setFont(new Font("SansSerif", Font.BOLD, 16));
				developedByLabel.setHorizontalTextPosition(SwingConstants.LEFT);         developedByLabel.setText("Developed By");         developedByLabel.setHorizontalAlignment(SwingConstants.LEFT);         developedByLabel.setForeground(new Color(0, 0, 50));         developedByLabel.setFont(new Font("Serif", Font.BOLD, 20));
            		  infoPanel.setLayout(infoLayout);
				      infoPanel.setPreferredSize(new Dimension(400, 400));
				      infoPanel.setBackground(new Color(148, 185, 215));
				      setResizable(false);
        	  buttonPanel.setPreferredSize(new Dimension(400, 41));
				      buttonPanel.setBackground(new Color(148, 185, 215));

			// The null constraint is treated by the content pane's default BorderLayout as the
			// centre region, so mainPanel fills the dialog.
			getContentPane().add(mainPanel, null);
			mainPanel.add(buttonPanel, BorderLayout.SOUTH);
			buttonPanel.add(okButton, null);
			mainPanel.add(infoPanel, BorderLayout.CENTER);
// Each label has its own row (gridy 0 to 6) in column 0. With every weight at zero, spare space
// goes to no cell and the grid stays centred in the 400x400 panel. The ipadx value widens a
// label's minimum by that many pixels, for example 64 for the title row.
infoPanel.add(productLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
infoPanel.add(titleLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 64, 0));
infoPanel.add(developedByLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 113, 0));
			infoPanel.add(authorLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 20, 0, 0), 133, 0));
			// Unlike the other rows, this one keeps its natural size (fill NONE), is pinned to the
			// cell's top-left, and gets 9 extra pixels of height from ipady.
			infoPanel.add(emailLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 20, 0, 6), 37, 9));
			infoPanel.add(infoLabel, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 20, 0, 0), 0, -4));
			infoPanel.add(holderLabel, new GridBagConstraints(0, 6, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(0, 5, 0, 0), 43, 0));

			infoPanel.setBorder(BorderFactory.createRaisedBevelBorder());
			infoPanel.setMinimumSize(new Dimension(400, 300));

			buttonPanel.setBorder(BorderFactory.createRaisedBevelBorder());

			// The order matters here. The window is first sized to 400x400 and centred, then pack
			// swaps in the layout's preferred size but keeps the top-left corner, so the window is
			// centred as if it were 400x400.
			centerOnScreen();
			pack();
		}
			catch(Exception ex) {
				ex.printStackTrace();
			}
	}

	/**
	 * Sets the size to 400x400 and centres that box on the default screen. For example, on a
	 * 1920x1080 screen the corner lands at ((1920-400)/2, (1080-400)/2) = (760, 340).
	 */
	private void centerOnScreen() {
		setSize(400, 400);

		int screenWidth  = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		int screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();

		setLocation((screenWidth - 400) / 2, (screenHeight - 400) / 2);
	}
	/**
	 * Displays the about dialog box. The dialog box is positioned in the center
	 * of the screen.
	 */
	public final void display() {
		// Because the dialog is modal, this call blocks until the dialog is hidden, so the
		// centring below runs only afterwards; the visible position comes from the constructor.
		setVisible(true);
		centerOnScreen();
	}
}
