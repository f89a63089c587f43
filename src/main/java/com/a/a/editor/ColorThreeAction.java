/*
 * Opens a modal colour chooser and, only when the user confirms, paints the third colour button
 * with the chosen colour; that button's background holds the setting.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.a.a.swingui.ColorChooserDialog;

final class ColorThreeAction implements ActionListener {
	private GridSettingsPanel panel;
	ColorThreeAction(GridSettingsPanel panel) {
		this.panel=panel;
	}

	public final void actionPerformed(ActionEvent e) {
		ColorChooserDialog d = new ColorChooserDialog(null,"Select Color",true);
		d.setVisible(true);
		if (d.isConfirmed()) {
			panel.colorThreeButton.setBackground(d.getColor());
		}
	}
}
