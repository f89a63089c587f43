/*
 * Copies the foreground button's background colour into the sample field's text colour on every
 * property change of that button, so the button's background stands for the text colour.
 */
package com.a.a.swingui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class SampleForegroundListener implements PropertyChangeListener {

	private TextDialog dialog;

	SampleForegroundListener(TextDialog dialog) {
		this.dialog = dialog;
	}
	public final void propertyChange(PropertyChangeEvent ev) {
		this.dialog.sampleField.setForeground(this.dialog.foregroundButton.getBackground());
	}
}
