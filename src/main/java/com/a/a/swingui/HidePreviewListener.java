package com.a.a.swingui;

import java.awt.Graphics;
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
		// While no graph size has been chosen, the click is ignored and the dialog stays open.
		if (dialog.preview.image != null) {
			// The picture, as the canvas now holds it (rotations included), is scaled into the
			// threads x cards image; each graph cell takes the colour of the picture pixel under it.
			Graphics g = dialog.preview.image.getGraphics();
			g.drawImage(dialog.pictureCanvas.getImage(), 0, 0,
				dialog.preview.image.getWidth(), dialog.preview.image.getHeight(), null);
			g.dispose();
	            dialog.setVisible(false);
			dialog.dispose();
		}
        }

}
