package com.a.a.editor;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

final class ScrollValueListener implements AdjustmentListener {
	private CodeViewer panel;

	ScrollValueListener(CodeViewer panel ){
		this.panel=panel;
	}
	/**
	 * Copies the scroll bar position straight into lineOffset and repaints, with no clamping.
	 */
	public final void adjustmentValueChanged(AdjustmentEvent e) {
                panel.lineOffset=panel.verticalScrollBar.getValue();
                panel.pageView.repaint();
	}
}
