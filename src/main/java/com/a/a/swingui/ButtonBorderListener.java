/*
 * Mouse listener that gives a button a lowered bevel border while the pointer is over it and a
 * raised bevel once it leaves.
 */
package com.a.a.swingui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;

final class ButtonBorderListener extends MouseAdapter {
	ButtonBorderListener() {
	}

	/**
	 * The event source is cast to JButton, so attaching this to any other component throws
	 * ClassCastException.
	 */
	public final void mouseEntered(MouseEvent event) {
		((JButton) event.getSource()).setBorder(BorderFactory
				.createLoweredBevelBorder());
	}

	public final void mouseExited(MouseEvent event) {
		((JButton) event.getSource()).setBorder(BorderFactory
				.createRaisedBevelBorder());
	}
}
