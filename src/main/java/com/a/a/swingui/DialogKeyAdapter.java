/*
 * Holds a history dialog reference but overrides no KeyAdapter method, so every key event is
 * ignored.
 */
package com.a.a.swingui;

import java.awt.event.KeyAdapter;

final class DialogKeyAdapter extends KeyAdapter {

	private GraphHistoryDialog dialog = null;

	DialogKeyAdapter(GraphHistoryDialog dlg) {
		this.dialog = dlg;
	}
}
