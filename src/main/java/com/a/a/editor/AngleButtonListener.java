package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AngleButtonListener implements ActionListener {
	private MoveButtonsPanel panel;
	AngleButtonListener(MoveButtonsPanel panel) {
		this.panel=panel;
	}

	/**
	 * A command that does not parse as a byte leaves direction at -1, and -1 is still passed to
	 * moveSelection.
	 */
	public final void actionPerformed(ActionEvent e) {
		panel.direction = -1;
		try {
			panel.direction = Byte.parseByte(e.getActionCommand());
		} catch (Exception exp) {
			panel.direction = -1;
		}
		panel.host.moveSelection(panel.direction);
	}
}
