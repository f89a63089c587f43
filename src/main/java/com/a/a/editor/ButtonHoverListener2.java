/*
 * Gives a button a sunken bevel border while the pointer is over it and a raised one after it
 * leaves.
 */
package com.a.a.editor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;

final class ButtonHoverListener2 extends MouseAdapter {
	private MoveButtonsPanel panel;
	ButtonHoverListener2(MoveButtonsPanel panel ) {
		this.panel=panel;
	}
	public final void mouseEntered(MouseEvent me) {
		// The event source is cast to JButton, so only buttons may register this listener.
		JButton src = (JButton) me.getSource();
		src.setBorder(BorderFactory.createLoweredBevelBorder());
	}

	public final void mouseExited(MouseEvent me) {
		JButton src = (JButton) me.getSource();
		src.setBorder(BorderFactory.createRaisedBevelBorder());
	}
}
