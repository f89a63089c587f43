/*
 * Copies the background button's background colour into the sample field's background on every
 * property change of that button, so the sample always shows the button's colour.
 */
package com.a.a.swingui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class SampleBackgroundListener implements PropertyChangeListener {

	private TextDialog dialog;

	SampleBackgroundListener(TextDialog dialog) {
		this.dialog = dialog;
	}
	public final void propertyChange(PropertyChangeEvent ev) {
		this.dialog.sampleField.setBackground(this.dialog.backgroundButton.getBackground());
	}
}
