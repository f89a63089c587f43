package com.a.a.swingui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Listener class that captures the MousePressed event.
 *
 * @see                 MouseListener
 * @see                 PreviewCanvas
 */
final class DragStartListener extends MouseAdapter {

	private PreviewCanvas canvas;

	DragStartListener(PreviewCanvas canvas) {
		this.canvas = canvas;
	}

	public final void mousePressed(MouseEvent event) {
		// The press point becomes the reference, so the first drag measures from where the button
		// went down.
		canvas.lastX = event.getX();
		canvas.lastY = event.getY();
	}

}
