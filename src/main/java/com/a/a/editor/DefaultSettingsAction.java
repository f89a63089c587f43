/*
 * Resets the grid settings panel to red, green and a grey-green (100,150,100) for the three
 * colours, four points and the grid shown; four is also what getPointCount falls back to.
 */
package com.a.a.editor;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DefaultSettingsAction implements ActionListener {
	private GridSettingsPanel panel;
	DefaultSettingsAction(GridSettingsPanel panel) {
		this.panel=panel;
	}

	public final void actionPerformed(ActionEvent e) {
		panel.colorOneButton.setBackground(new Color(255,0,0));
		panel.colorTwoButton.setBackground(new Color(0,255,0));
		panel.colorThreeButton.setBackground(new Color(100,150,100));
		panel.pointsField.setText("4");
		panel.noGridBox.setSelected(false);
	}
}
