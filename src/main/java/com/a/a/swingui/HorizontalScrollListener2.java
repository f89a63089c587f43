/*
 * Keeps the export preview's horizontal offset equal to the scroll bar position.
 */
package com.a.a.swingui;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

final class HorizontalScrollListener2 implements AdjustmentListener {

	private ExportDialog dialog = null;

	HorizontalScrollListener2(ExportDialog dlg) {
		dialog = dlg;
	}

	/**
	 *  when the horizontal scroll is moved.
	 */
	public void adjustmentValueChanged(AdjustmentEvent event) {
		// The offset is stored before repaint, so the preview paints at the new position.
		dialog.horizontalOffset = dialog.horizontalScrollBar.getValue();
		dialog.preview.repaint();
	}
}
