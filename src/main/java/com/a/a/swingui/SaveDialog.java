/*
 * A modal prompt about saving a file, with Yes, No and Cancel buttons placed at fixed positions on
 * a bevelled panel. The three button listeners write the package-visible saveRequested and
 * cancelled flags and hide the dialog. confirm shows the dialog, blocks until it is hidden, and
 * then returns saveRequested. The mode argument chooses which buttons appear. Callers set the
 * message and path texts before calling confirm.
 */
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
import javax.swing.SwingConstants;

public final class SaveDialog extends JDialog {

	private JPanel panel = new JPanel();
	private JLabel messageLabel = new JLabel();
	private JButton yesButton = new JButton();
	private JButton noButton = new JButton();
	private JLabel pathLabel = new JLabel();
	private JButton cancelButton = new JButton();
  
    /* Internal state */
    boolean saveRequested;
    /**
     * Both flags start false. Only Cancel sets cancelled to true, and Yes and No set it back to
     * false. Cancel leaves saveRequested unchanged, so on a reused dialog a Cancel after an
     * earlier Yes still makes confirm return true.
     */
    boolean cancelled;
    
	/**
	 * mode 0 shows Yes only, 1 shows Yes and No, and 2 shows all three buttons. Any other value
	 * leaves all three visible, because buttons are visible when created.
	 */
	public SaveDialog(JFrame frame, byte mode) {
		super(frame, "Save", true);
		try {
			// With a null layout, each component is placed only by its setBounds call below, so a
			// component added without bounds has zero size and does not show.
			this.panel.setLayout(null);
			this.messageLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			this.messageLabel.setText("Save Changes  The File");
			this.messageLabel.setHorizontalAlignment(SwingConstants.CENTER);
			this.messageLabel.setToolTipText("");
			this.messageLabel.setFont(new Font("Serif", Font.BOLD, 16));
			this.yesButton.setText("Yes");
			this.yesButton.setFont(new Font("Dialog", Font.BOLD, 14));
			this.noButton.setText("No");
			this.noButton.setFont(new Font("Dialog", Font.BOLD, 14));
			this.pathLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			this.pathLabel.setText("File name and Path");
			this.pathLabel.setHorizontalAlignment(SwingConstants.CENTER);
			this.pathLabel.setToolTipText("");
			this.pathLabel.setFont(new Font("Serif", Font.BOLD, 16));
			this.cancelButton.setPreferredSize(new Dimension(53, 31));
			this.cancelButton.setMaximumSize(new Dimension(53, 31));
			this.cancelButton.setMinimumSize(new Dimension(53, 31));
			this.cancelButton.setText("Cancel");
			this.cancelButton.setFont(new Font("Dialog", Font.BOLD, 12));
			this.cancelButton.addActionListener(new SaveCancelListener(this));
			this.pathLabel.setForeground(new Color(255, 32, 199));
			this.messageLabel.setForeground(new Color(255, 32, 199));
			this.panel.setMaximumSize(new Dimension(343, 161));
			panel.setBackground(new Color(102, 112, 159));
			this.getContentPane().add(panel);
			this.messageLabel.setBounds(18, 27, 321, 28);
			this.yesButton.setBounds(58, 114, 81, 29);
			this.noButton.setBounds(143, 114, 81, 29);
			this.pathLabel.setBounds(19, 58, 321, 28);
			this.cancelButton.setBounds(226, 114, 79, 29);
			this.panel.add(messageLabel);
			this.panel.add(yesButton);
			this.panel.add(noButton);
			this.panel.add(pathLabel);
			this.panel.add(cancelButton);
			this.panel.setBorder(BorderFactory.createRaisedBevelBorder());
			this.yesButton.addActionListener(new SaveYesListener(this));
			this.noButton.addActionListener(new SaveNoListener(this));
			// pack at the end sizes the dialog from its preferred size, which is set here to the
			// same 500 by 200.
			this.setSize(500, 200);
			this.setPreferredSize(new Dimension(500, 200));
	    	// The buttons are hidden rather than removed, so their listeners stay attached.
	    	switch (mode) {
	    	case 0:
	    		yesButton.setVisible(true);
	    		noButton.setVisible(false);
	    		cancelButton.setVisible(false);
	    		break;
	    	case 1:
	    		yesButton.setVisible(true);
	    		noButton.setVisible(true);
	    		cancelButton.setVisible(false);
	    		break;
	    	case 2:
	    		yesButton.setVisible(true);
	    		noButton.setVisible(true);
	    		cancelButton.setVisible(true);
	    		break;
	    	}
			this.pack();
		} catch (Exception e) {
			// A setup exception is only printed, and the dialog is still returned to the caller.
			e.printStackTrace();
		}
	}


    /**
     * Sets the file path that is being saved
     */
    public final void setPath(String path) {
        // The path text is shown in the second label, under the message.
        pathLabel.setText(path);
    }

    /**
     * Sets the message to be displayed
     */
    public final void setMessage(String message) {
        messageLabel.setText(message);
    }

    /**
     * Displays the dialog to the user.
     * Returns <code>true</code> if the file is to be saved or <code>false</code>
     * if the file is not to be saved.
     */
    public final boolean confirm() {
    	// Because the dialog is modal, setVisible(true) blocks until a listener hides it. Closing
    	// it from its title bar also hides it, and then confirm returns whatever saveRequested
    	// already held.
    	setVisible(true);
        return saveRequested;
    }

    /**
     * Indicates if Cancel was selected rather than Yes or No.
     * If <code>true</code> then Cancel.
     */
    public final boolean isCancelled() {
        // Read this after confirm returns false to tell Cancel apart from No.
        return cancelled;
    }

    /**
     * Indicates if saving was requested
     */
    public final boolean isSaved() {
        // Returns the same flag as confirm, but without showing the dialog.
        return saveRequested;
    }
}
