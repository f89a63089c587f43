package com.a.a.swingui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * Canvas of the GraphView: the graph turned by the current angle, at the current zoom level.
 *
 */
final class RotatePreviewPanel extends JPanel {

	private GraphView view;

	RotatePreviewPanel(GraphView view) {
		this.view = view;
	}

	/**
	 * Paints the turned graph, centred on an axis where it fits and from the top-left where it
	 * does not.
	 *
	 * @param g Graphics object.
	 */
	public final void paint(Graphics g) {
		g.setColor(new Color(160, 160, 160));
		g.fillRect(0, 0, getWidth(), getHeight());

		BufferedImage image = view.getImage();
		int width = image.getWidth() * view.zoomLevel;
		int height = image.getHeight() * view.zoomLevel;
		int x = getWidth() > width ? (getWidth() - width) / 2 : 0;
		int y = getHeight() > height ? (getHeight() - height) / 2 : 0;
		g.drawImage(image, x, y, width, height, this);
	}

}
