package com.a.a.swingui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Repaints the GraphView when its window is opened.
 *
 */
final class RepaintOnOpenListener extends WindowAdapter {

	private GraphView view;

	RepaintOnOpenListener(GraphView view) {
		this.view = view;
	}

	public final void windowOpened(WindowEvent evt) {
		// windowOpened fires only the first time the window becomes visible, so this repaint runs
		// once.
		view.repaint();
	}

}
