/*
 * Passes every item-state change from the control it is attached to straight to the text dialog's
 * applyFont, with no check of the event.
 */
package com.a.a.swingui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class FilterRefreshListener implements ItemListener {
    private TextDialog controller;
	
    FilterRefreshListener(TextDialog t) {
    	controller = t;
    }

	@Override
	public final void itemStateChanged(ItemEvent e) {
		controller.applyFont();
	}
}
