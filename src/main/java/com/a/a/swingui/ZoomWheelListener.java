/*
 * Changes the view's zoom level by the wheel rotation, keeps it between 1 and 10, shows it in the
 * zoom label and repaints.
 */
package com.a.a.swingui;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
 * Listener for the mouse wheel events.
 *
 */
final class ZoomWheelListener implements MouseWheelListener {

	private GraphView view;

	ZoomWheelListener(GraphView view) {
		this.view = view;
	}

	public final void mouseWheelMoved(MouseWheelEvent e) {

		view.zoomLevel += e.getWheelRotation();
		// Out-of-range levels are clamped rather than rejected: from level 2, a rotation of -3
		// gives -1, which is stored as 1.
		if (view.zoomLevel <= 0) {
			view.zoomLevel = 1;
		}
		if (view.zoomLevel > 10) {
			view.zoomLevel = 10;
		}
		view.zoomLabel.setText(String.valueOf(view.zoomLevel));
		view.repaint();
	}

}
