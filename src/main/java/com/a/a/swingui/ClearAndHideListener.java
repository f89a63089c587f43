package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener that discards the graph image and closes the dialog.
 *
 */
final class ClearAndHideListener implements ActionListener {

	private ImageToGraphDialog dialog;

	ClearAndHideListener(ImageToGraphDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent e) {
		// The image is cleared before closing, so anything reading preview.image afterwards finds
		// none.
		dialog.preview.image = null;
		dialog.setVisible(false);
		dialog.dispose();
	}

}
