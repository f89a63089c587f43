/*
 * Modal dialog that asks whether to use the default or a customised mouse pointer. Both radio
 * buttons share one ButtonGroup, so only one can be selected, and Default starts selected. OK and
 * Cancel set the accepted flag through their listeners and then hide the dialog. Because the
 * dialog is modal, a caller's setVisible(true) returns only after that happens. The caller then
 * reads isAccepted and isDefaultPointer.
 */
package com.a.a.swingui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public final class MousePointerDialog extends JDialog {

	private JPanel contentPanel = new JPanel();
	private JRadioButton defaultButton = new JRadioButton();
	private JRadioButton customButton = new JRadioButton();
	private JButton okButton = new JButton();
	private JButton cancelButton = new JButton();
	private ButtonGroup buttonGroup = new ButtonGroup();
	/**
	 * OK sets this to true and Cancel sets it to false. Closing the window with its frame button
	 * changes nothing, so the last value stays.
	 */
	boolean accepted = false;

	public MousePointerDialog(Frame frame) {
		super(frame, "Mouse Pointer", true);
		try {
			// With the layout manager off, the setBounds calls below are the only thing that
			// places the controls.
			contentPanel.setLayout(null);
			contentPanel.setSize(new Dimension(432, 260));
			// pack at the end of the constructor sizes the window from this preferred size, which
			// is smaller than the panel size set above.
			this.setPreferredSize(new Dimension(
			    332, 160));
			this.setResizable(false);
			contentPanel.setMaximumSize(new Dimension(
			    336, 164));
			contentPanel.setBackground(new Color(
			    228, 255, 253));
			defaultButton.setBackground(new Color(
			    220, 255, 255));
			defaultButton.setText("Default Pointer");
			defaultButton.setFont(new Font("Dialog",
			    Font.BOLD, 12));
			customButton.setBackground(new Color(
			    220, 255, 255));
			customButton.setText("Customised Pointer");
			customButton.setFont(new Font("Dialog",
			    Font.BOLD, 12));
			okButton.setBackground(new Color(230, 230, 230));
			okButton.setText("OK");
			okButton.setFont(new Font("Dialog", Font.BOLD,
			    12));
			cancelButton.setFont(new Font("Dialog",
			    Font.BOLD, 12));
			cancelButton.setBackground(new Color(230, 230, 230));
			cancelButton.setText("Cancel");

			this.getContentPane().add(contentPanel);
			defaultButton.setBounds(105, 31,
			    200, 30);
			customButton.setBounds(105, 62,
			    200, 30);
			okButton.setBounds(61, 104, 93,
			    23);
			cancelButton.setBounds(161, 104,
			    93, 23);
			contentPanel.add(defaultButton, null);
			contentPanel.add(customButton, null);
			contentPanel.add(okButton, null);
			contentPanel.add(cancelButton, null);
			contentPanel.setBorder(BorderFactory
			    .createRaisedBevelBorder());
			// The ButtonGroup makes the two choices exclusive, so isDefaultPointer being false
			// means Customised is selected.
			buttonGroup.add(defaultButton);
			buttonGroup.add(customButton);
			// Unless the user picks Customised, isDefaultPointer returns true.
			defaultButton.setSelected(true);
			defaultButton.setBorder(BorderFactory
			    .createRaisedBevelBorder());
			customButton.setBorder(BorderFactory
			    .createRaisedBevelBorder());
			okButton.addActionListener(new OkPointerListener(this));
			cancelButton
			    .addActionListener(new CancelPointerListener(this));
			pack();

		} catch (Exception exception) {
			// If setup throws, the error is only printed and the dialog may be left partly built.
			exception.printStackTrace();
		}
	}

	/**
	 * The selection is read live, so the answer is whatever the radio buttons show now, even after
	 * Cancel.
	 */
	public boolean isDefaultPointer() {
		return defaultButton.isSelected();
	}

	public boolean isAccepted() {
		return accepted;
	}
}
