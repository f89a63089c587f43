package com.a.a.swingui;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
 * Moves the graph view when a scroll bar value changes.
 *
 */
final class PanScrollListener implements AdjustmentListener {

	private ImageToGraphDialog dialog;

	PanScrollListener(ImageToGraphDialog dialog) {
		this.dialog = dialog;
	}

	public final void adjustmentValueChanged(AdjustmentEvent ae) {
		// Both bars are read on every event, so moving either one sets the whole offset: x from
		// the width bar, y from the height bar.
		dialog.pictureCanvas.setScrollPosition(
					dialog.widthScrollBar.getValue(),
					dialog.heightScrollBar.getValue());
	}

}
