package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener that rotates the graph by 90 and refreshes the dialog.
 *
 */
final class RotateActionListener implements ActionListener {

	private ImageToGraphDialog dialog;

	RotateActionListener(ImageToGraphDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Rotates the graph by 90 and updates the scroll bars.
	 *
	 */
	public final void actionPerformed(ActionEvent e) {

		// The scroll bars are refreshed only after the rotation, so they are computed from the
		// rotated graph.
		dialog.pictureCanvas.rotateImage(90);
		dialog.updateScrollBars();
	}

}
