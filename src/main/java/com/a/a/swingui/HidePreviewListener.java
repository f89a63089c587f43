package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener that closes the dialog once a graph image exists.
 *
 */
final class HidePreviewListener implements ActionListener {

        private ImageToGraphDialog dialog;

        HidePreviewListener(ImageToGraphDialog dialog) {
                this.dialog = dialog;
        }

        public final void actionPerformed(ActionEvent e) {

		ImageToGraphDialog dialog = this.dialog;
		// While no graph size has been chosen, the click is ignored and the dialog stays open.
		if (dialog.preview.image != null) {
	            dialog.setVisible(false);
			dialog.dispose();
		}
        }

}
