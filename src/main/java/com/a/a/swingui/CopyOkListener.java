package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

/**
 * Listener for the CopyGraphDialog's "OK" button: copies the selection and closes the dialog.
 *
 */
final class CopyOkListener implements ActionListener {

	private CopyGraphDialog dialog;

	CopyOkListener(CopyGraphDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent e) {
		// Without a dragged rectangle the result stays null, so nothing is copied.
		if (dialog.selecting) {
			// Bounds are inclusive: X0 2 and X1 5 copy four columns.
			int width = dialog.selectX1 - dialog.selectX0 + 1;
			int height = dialog.selectY1 - dialog.selectY0 + 1;
			dialog.result = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
			dialog.result.getGraphics().drawImage(
					dialog.sourceImage.getSubimage(dialog.selectX0, dialog.selectY0, width, height), 0, 0, null);
		}
		dialog.setVisible(false);
	}

}
