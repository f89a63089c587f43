/*
 * Pans the preview while the mouse drags. Each event adds the movement since the last point to the
 * panel's offset, then repaints.
 */
package com.a.a.swingui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class ImageDragListener extends MouseMotionAdapter {
	private ImagePanel4 imagePanel;

	ImageDragListener(ImagePanel4 imagePanel) {
		this.imagePanel = imagePanel;
	}

	/**
	 * mouseDragged event handler
	 * @param e MouseEvent
	 */
	@Override
	public final void mouseDragged(MouseEvent e) {
		imagePanel.currentX = e.getX();
		imagePanel.currentY = e.getY();

		// For example, lastX 10 and a drag to 15 shift offsetX by 5. The first step measures from
		// the press point that ImagePressListener stored.
		imagePanel.offsetX = imagePanel.offsetX + imagePanel.currentX - imagePanel.lastX;
		imagePanel.offsetY = imagePanel.offsetY + imagePanel.currentY - imagePanel.lastY;
		imagePanel.lastX = imagePanel.currentX;
		imagePanel.lastY = imagePanel.currentY;
		imagePanel.repaint();
	}
}
