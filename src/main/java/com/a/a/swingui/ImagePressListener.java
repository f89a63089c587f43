/*
 * Records where a drag starts, so ImageDragListener measures the first movement from the press
 * point rather than from where the previous drag ended.
 */
package com.a.a.swingui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ImagePressListener extends MouseAdapter {
	private ImagePanel4 imagePanel;

	ImagePressListener(ImagePanel4 imagePanel) {
		this.imagePanel = imagePanel;
	}

	/**
	 * mousePressed event handler
	 * @param e MouseEvent
	 */
	@Override
	public final void mousePressed(MouseEvent e) {
		imagePanel.lastX = e.getX();
		imagePanel.lastY = e.getY();
	}
}
