package com.a.a.swingui;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
 * Moves the graph preview when a scroll bar value changes.
 *
 */
final class OffsetScrollListener implements AdjustmentListener {

	private ImageToGraphDialog dialog;

	OffsetScrollListener(ImageToGraphDialog dialog) {
		this.dialog = dialog;
	}

	public final void adjustmentValueChanged(AdjustmentEvent ae) {
		// Offsets follow panScrollX/Y. Their range is 0 to the image width and height once a graph
		// size is set.
		dialog.preview.setOffset(dialog.panScrollX.getValue(), dialog.panScrollY.getValue());
	}

}
