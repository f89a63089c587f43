/*
 * Turns each wheel movement into a step of the view's scroll bar by the rotation amount.
 */
package com.a.a.swingui;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
 * Listener for the mouse wheel events.
 *
 */
final class ScrollWheelListener implements MouseWheelListener {

	private GraphView view;

	ScrollWheelListener(GraphView view) {
		this.view = view;
	}

	public final void mouseWheelMoved(MouseWheelEvent e) {
		int value = view.scrollBar.getValue() +e.getWheelRotation();
		// Moves outside [minimum, maximum) are dropped, not clamped: at minimum 0, a rotation of
		// -1 leaves the bar unchanged.
		if (value >= view.scrollBar.getMinimum() && value < view.scrollBar.getMaximum()) {
			view.scrollBar.setValue(value);
		}
	}

}
