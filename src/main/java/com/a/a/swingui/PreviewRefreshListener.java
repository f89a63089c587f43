/*
 * Calls the text dialog's applyFont on every item-state change of the control it is attached to,
 * whatever the event says.
 */
package com.a.a.swingui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class PreviewRefreshListener implements ItemListener {
    private TextDialog controller;
	
    PreviewRefreshListener(TextDialog textDialog) {
    	controller = textDialog;
    }

	@Override
	public final void itemStateChanged(ItemEvent ie) {
		controller.applyFont();
	}
}
