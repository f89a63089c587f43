/*
 * Handles setting the graph size. It opens a size form pre-filled with the picture's dimensions.
 * If the form is accepted, it gives the preview a blank white image of the entered size and resets
 * both preview scroll bars to start at 0.
 */
package com.a.a.swingui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

/**
 * Listener that asks for a graph size and creates a blank graph image of that size.
 *
 */
final class GraphSizeActionListener implements ActionListener {

	private ImageToGraphDialog dialog;

	GraphSizeActionListener(ImageToGraphDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent e) {
			GridSizeDialog form = new GridSizeDialog(
							(JFrame)dialog.getParent(), "Graph Size", true);

			// Pre-fills the form with the current picture dimensions.
			form.setBaseValues(
				dialog.pictureCanvas.getImageWidth(),
				dialog.pictureCanvas.getImageHeight());

			if (form.showDialog()) {

				ImagePanel2 preview = dialog.preview;
				// Threads become the width and cards the height. For example, 120 threads and 80
				// cards give a 120x80 image, with scroll ranges of 0 to 120 and 0 to 80; a zero or
				// negative entry makes the BufferedImage constructor throw.
				int width = form.getThreads();
				int height = form.getCards();
				preview.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
				Graphics g = preview.image.getGraphics();
				g.setColor(Color.white);
				g.fillRect(0, 0, width, height);
				preview.owner.panScrollX.setMinimum(0);
				preview.owner.panScrollX.setMaximum(preview.image.getWidth());
				preview.owner.panScrollX.setValue(0);
				preview.owner.panScrollY.setMaximum(preview.image.getHeight());
				preview.owner.panScrollY.setMinimum(0);
				preview.owner.panScrollY.setValue(0);
				preview.repaint();

			}
			form.dispose();
	}
}
