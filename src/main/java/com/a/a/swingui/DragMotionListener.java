package com.a.a.swingui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Listener class that captures the MouseDragged event.
 *
 * @see                 MouseMotionListener
 * @see                 PreviewCanvas
 */
final class DragMotionListener extends MouseMotionAdapter {

	private PreviewCanvas canvas;

	DragMotionListener(PreviewCanvas canvas) {
		this.canvas = canvas;
	}

	public final void mouseDragged(MouseEvent event) {
		// This only records the position. paint() turns it into movement, so the image shifts on
		// the next repaint.
		canvas.mouseX = event.getX();
		canvas.mouseY = event.getY();
		canvas.repaint();
	}

}
