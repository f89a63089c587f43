/*
 * Modal dialog holding four option tabs (grid, line, fill, circle) and OK and Cancel buttons. The
 * buttons' listeners set confirmed and hide the dialog, so setVisible(true) returns once either is
 * pressed; the caller then checks confirmed and reads the package-visible tab panels for the
 * chosen values.
 */
package com.a.a.editor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

import com.a.a.board.FillPickerPanel;
import com.a.a.board.TilePanel;
import com.a.a.board.ToolPalette;

public final class OptionDialog extends JDialog {
	private BorderLayout borderLayout = new BorderLayout();
	private JPanel contentPanel = new JPanel();
	private JLabel titleLabel = new JLabel();
	private JTabbedPane tabs = new JTabbedPane();
	GridSettingsPanel gridTab = new GridSettingsPanel();
	ToolPalette lineTab = new ToolPalette();
	FillPickerPanel fillTab = new FillPickerPanel();
	TilePanel circleTab = new TilePanel();
	private JPanel buttonPanel = new JPanel();
	private JButton okButton = new JButton();
	private JButton cancelButton = new JButton();
	/**
	 * Starts false and is written only by the OK and Cancel listeners, so closing by the window
	 * frame leaves the value from the previous showing.
	 */
	boolean confirmed = false;

	private OptionDialog(Frame owner, String title, boolean modal) {
		super((Frame) null, title, true);
		try {
			contentPanel.setLayout(borderLayout);
			titleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			titleLabel.setText("Option");
			titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
			titleLabel.setBackground(new Color(212, 231, 250));
			titleLabel.setForeground(new Color(0, 0, 90));
			titleLabel.setFont(new Font("Dialog", Font.BOLD, 16));
			okButton.setText("OK");
			okButton.addActionListener(new OkAction(this));
			cancelButton.addActionListener(new CancelAction(this));
			cancelButton.setText("Cancel");
			getContentPane().add(contentPanel);
			contentPanel.add(titleLabel, BorderLayout.NORTH);
			contentPanel.add(tabs, BorderLayout.CENTER);
			tabs.addTab("Grid", gridTab);
			tabs.addTab("Line", lineTab);
			tabs.addTab("Fill", fillTab);
			tabs.addTab("Circle", circleTab);
			contentPanel.add(buttonPanel, BorderLayout.SOUTH);
			buttonPanel.add(okButton, null);
			buttonPanel.add(cancelButton, null);
			titleLabel.setBorder(BorderFactory.createLoweredBevelBorder());
			// Sizes the dialog to its contents' preferred sizes; it runs last so every tab and
			// button is counted.
			pack();

		} catch (Exception ex) {
			// A failure here is only printed, leaving a partly built dialog.
			ex.printStackTrace();
		}
	}

	public OptionDialog() {
		this(null, "Set Option", true);
	}
}
