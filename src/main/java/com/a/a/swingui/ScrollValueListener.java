/*
 * Shows a scroll bar's new value as text in the view's scrollValueLabel, then repaints the view to
 * match.
 */
package com.a.a.swingui;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
 * Listener for changes in scroll bar value.
 *
 */
final class ScrollValueListener implements AdjustmentListener {

	private GraphView view;

	ScrollValueListener(GraphView view) {
		this.view = view;
	}

	public final void adjustmentValueChanged(AdjustmentEvent e) {

		int value = e.getValue();
		view.scrollValueLabel.setText(String.valueOf(value));
		view.repaint();

	}

}
