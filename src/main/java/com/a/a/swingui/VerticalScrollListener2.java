/*
 * Keeps the export preview's vertical offset equal to the scroll bar position.
 */
package com.a.a.swingui;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

final class VerticalScrollListener2 implements AdjustmentListener {

	private ExportDialog dialog = null;

	VerticalScrollListener2(ExportDialog dlg) {
		dialog = dlg;
	}

	/**
	 *  when the vertical scroll is moved.
	 */
	public void adjustmentValueChanged(AdjustmentEvent event) {
		// The offset is stored before repaint, so the preview paints at the new position.
		dialog.verticalOffset = dialog.verticalScrollBar.getValue();
		dialog.preview.repaint();
	}
}
