/*
 * Input method listener attached to the colour chooser. Both callbacks have empty bodies, so caret
 * and composed-text events change nothing.
 */
package com.a.a.swingui;

import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;

final class ColorInputListener implements InputMethodListener {

    private ColorChooserDialog dialog;

    ColorInputListener(ColorChooserDialog dialog) {
        this.dialog = dialog;
    }

	public final void caretPositionChanged(InputMethodEvent event) {
	}

	public final void inputMethodTextChanged(InputMethodEvent event) {
	}
}
