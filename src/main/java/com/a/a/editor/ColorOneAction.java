/*
 * Opens a modal colour chooser and, only when the user confirms, paints the first colour button
 * with the chosen colour; that button's background holds the setting.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.a.a.swingui.ColorChooserDialog;

final class ColorOneAction implements ActionListener {
	private GridSettingsPanel panel;
	ColorOneAction(GridSettingsPanel panel) {
		this.panel=panel;
	}

	public final void actionPerformed(ActionEvent e) {
		ColorChooserDialog d = new ColorChooserDialog(null,"Select Color",true);
		d.setVisible(true);
		if (d.isConfirmed()) {
			panel.colorOneButton.setBackground(d.getColor());
		}
	}
}
