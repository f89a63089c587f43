package com.a.a.swingui;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
 * Moves the graph view when a scroll bar value changes.
 *
 */
final class PanScrollBarListener implements AdjustmentListener {

	private ImageToGraphDialog dialog;

	PanScrollBarListener(ImageToGraphDialog dialog) {
		this.dialog = dialog;
	}

	public final void adjustmentValueChanged(AdjustmentEvent ae) {
		// Each event re-reads both bars, so the graph offset always matches their current values,
		// whichever bar moved.
		dialog.pictureCanvas.setScrollPosition(
					dialog.widthScrollBar.getValue(),
					dialog.heightScrollBar.getValue());
	}

}
