/*
 * Modal dialog with four text fields, for start row, start column, row count and column count,
 * plus OK and Cancel buttons. SelectOkListener parses the fields into selection and hides the
 * dialog, while SelectCancelListener hides it without touching selection. Because the dialog is
 * modal, a caller that shows it waits until one of them hides it and can then read getSelection.
 * That returns null until an OK click parses all four fields.
 */
package com.a.a.swingui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public final class SelectDialog extends JDialog {

    public SelectDialog(Frame frame) {
        super(frame, "Select Dialog", true);
        try {
            // With no layout manager, every child needs explicit bounds below or it would have
            // zero size; the coordinates assume the fixed 400 by 280 size.
            contentPanel.setLayout(null);
            contentPanel.setSize(400, 280);
            setSize(400, 280);
            setTitle("Select Dialog");
            contentPanel.setBackground(new Color(159, 239, 255));
            startRowLabel.setText("Start Row");
            startRowLabel.setFont(new Font("Serif", Font.BOLD, 14));
            startColumnLabel.setFont(new Font("Serif", Font.BOLD, 14));
            rowCountLabel.setFont(new Font("Serif", Font.BOLD, 14));
            columnCountLabel.setText("Number Of Column");
            columnCountLabel.setFont(new Font("Serif", Font.BOLD, 14));
            okButton.setText("OK");
            okButton.setFont(new Font("Dialog", Font.BOLD, 14));
            okButton.addActionListener(new SelectOkListener(this));
            cancelButton.setText("Cancel");
            cancelButton.setActionCommand("Cancel");
            cancelButton.setFont(new Font("Dialog", Font.BOLD, 14));
            cancelButton.addActionListener(new SelectCancelListener(this));
            rowCountLabel.setText("Number of Row");
            startColumnLabel.setText("Start Column");
            getContentPane().add(contentPanel);
            // Labels sit in two columns at the left and centre, and the fields, each 64 by 21, sit
            // at x 108 and 316 in two rows near y 77 and 110; both buttons share y 206.
            startRowLabel.setBounds(38, 110, 71, 21);
            startColumnLabel.setBounds(15, 76, 101, 21);
            rowCountLabel.setBounds(213, 111, 103, 21);
            columnCountLabel.setBounds(188, 77, 124, 21);
            startRowField.setBounds(108, 77, 64, 21);
            startColumnField.setBounds(108, 110, 64, 21);
            rowCountField.setBounds(316, 77, 64, 21);
            columnCountField.setBounds(316, 110, 64, 21);
            okButton.setBounds(100, 206, 98, 29);
            cancelButton.setBounds(229, 206, 98, 29);
            contentPanel.add(startRowLabel);
            contentPanel.add(startColumnLabel);
            contentPanel.add(rowCountLabel);
            contentPanel.add(columnCountLabel);
            contentPanel.add(startRowField);
            contentPanel.add(startColumnField);
            contentPanel.add(rowCountField);
            contentPanel.add(columnCountField);
            contentPanel.add(okButton);
            contentPanel.add(cancelButton);
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Set only by SelectOkListener after all four fields parse; null until then.
     */
    Rectangle selection;
    private JPanel contentPanel = new JPanel();
    private JLabel startRowLabel = new JLabel();
    private JLabel startColumnLabel = new JLabel();
    private JLabel rowCountLabel = new JLabel();
    private JLabel columnCountLabel = new JLabel();
    /**
     * The four fields are package-private so SelectOkListener can read them.
     */
    JTextField startRowField = new JTextField();
    JTextField startColumnField = new JTextField();
    JTextField rowCountField = new JTextField();
    JTextField columnCountField = new JTextField();
    private JButton okButton = new JButton();
    private JButton cancelButton = new JButton();

    public final Rectangle getSelection() {
        return selection;
    }
}
