package com.a.a.swingui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A dialog box that asks for the number of threads or boards to insert.
 */
public final class ThreadCountDialog extends JDialog {

    private boolean confirmed;

    private JPanel contentPanel = new JPanel();
    private JButton okButton = new JButton();
    private JButton cancelButton = new JButton();
    private ButtonGroup buttonGroup = new ButtonGroup();

    private JLabel promptLabel = new JLabel();
    private JTextField countField = new JTextField();

    /**
     * Constructs a dialog box with the specified parent which is used to
     * accept from user an integer denoting the quantity of the unit into
     * the current design.  This dialog is modal.
     *
     * @param parent  the frame containing this dialog box.
     * @param unit  Unit type to be inserted.
     */
    public ThreadCountDialog(JFrame parent, int unit) {

        // The dialog is modal. setVisible(true) at the end of this constructor blocks until
        // confirm or cancel hides it, so isConfirmed and readCount are valid as soon as the
        // constructor returns.
        super(parent, "Insert Option", true);

        try {
            contentPanel.setMaximumSize(new Dimension(246, 128));
            // The null layout means every child needs the explicit bounds set below.
            contentPanel.setLayout(null);
            promptLabel.setText("No of Thread");
            promptLabel.setHorizontalAlignment(JLabel.RIGHT);
            promptLabel.setFont(new Font("Dialog", Font.BOLD, 12));
            okButton.setText("OK");
            okButton.setFont(new Font("Dialog", Font.BOLD, 12));
            okButton.addActionListener(new OkButtonListener(this));
            cancelButton.addActionListener(new BrowserActionListener(this));
            cancelButton.setFont(new Font("Dialog", Font.BOLD, 12));
            cancelButton.setText("Cancel");
            this.getContentPane().add(contentPanel);

            okButton.setBounds(25, 76, 94, 24);
            cancelButton.setBounds(140, 76, 94, 24);
            promptLabel.setBounds(29, 33, 89, 23);
            countField.setBounds(119, 36, 103, 20);

            contentPanel.add(okButton);
            contentPanel.add(cancelButton);
            contentPanel.add(promptLabel);
            contentPanel.add(countField);

            contentPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.
                    createLineBorder(Color.blue, 2), "Insert Option"));
            contentPanel.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 14));

		// unit 23 asks for a number of boards
		if (unit == 23) {
			promptLabel.setText("No of Board");
		} else {
			promptLabel.setText("No of Thread");
		}

            // pack() sizes the dialog from this preferred 300 by 150.
            setPreferredSize(new Dimension(300, 150));
            pack();
            setVisible(true);

        } catch (Exception exception) {
            // If building fails before setVisible, the dialog is never shown and confirmed stays
            // false.
            exception.printStackTrace();
        }
    }

    /**
     * The flag is set before hiding, because hiding releases the blocked setVisible in the
     * constructor.
     */
    final void confirm() {
        confirmed = true;
        setVisible(false);
    }

    final void cancel() {
        confirmed = false;
        setVisible(false);
    }

    /**
     * Returns whether the user used the "OK" button to exit from the
     * dialog.
     * @return      Returns whether the user used the "OK" button to exit
     * from the dialog.
     */
    public final boolean isConfirmed() {
        // This is false unless OK was pressed, including when the window is closed from its title
        // bar.
        return confirmed;
    }

    /**
     * Returns the quantity entered by the user in this dialog.
     * @return      the quantity entered by the user in this dialog, or 0
     * if it is not a number.
     */
    public final int readCount() {
        // Empty text, spaces around the digits, or a value beyond int range all give 0. A leading
        // minus is accepted, so "-3" gives -3.
        int value;
        try {
            value = Integer.parseInt(countField.getText());
        } catch (Exception exception) {
            value = 0;
        }
        return value;
    }

 }
