/*
 * Cancel clears accepted before hiding and disposing the GraphView, so isAccepted reports false
 * once the modal dialog returns.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for the GraphView's "Cancel" button.
 *
 */
final class RotateCancelListener implements ActionListener {

	private GraphView view;

	RotateCancelListener(GraphView view) {
		this.view = view;
	}

	public final void actionPerformed(ActionEvent e) {
		view.accepted = false;
		view.setVisible(false);
		view.dispose();
	}

}
