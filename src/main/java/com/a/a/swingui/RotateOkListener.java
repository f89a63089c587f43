/*
 * Handles OK in the rotate dialog by marking it accepted, then hiding and disposing it, which ends
 * its modal wait.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for the GraphView's "OK" button.
 *
 */
final class RotateOkListener implements ActionListener {

	private GraphView view;

	RotateOkListener(GraphView view) {
		this.view = view;
	}

	public final void actionPerformed(ActionEvent e) {
		// Set before hiding, so isAccepted already reads true when the modal wait returns.
		view.accepted = true;
		view.setVisible(false);
		view.dispose();
	}

}
