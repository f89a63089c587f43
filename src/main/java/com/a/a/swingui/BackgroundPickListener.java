package com.a.a.swingui;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

final class BackgroundPickListener implements ActionListener {

	private TextDialog dialog;

	BackgroundPickListener(TextDialog dialog) {
		this.dialog = dialog;
	}
	public final void actionPerformed(ActionEvent ev) {
		// The palette is handed the background button itself, and the sample field mirrors that
		// button's background through its property listener.
		ColorPaletteWindow window = new ColorPaletteWindow((JFrame)this.dialog.getParent(), this.dialog.backgroundButton);
		// Left out of the modality of the text dialog, which would otherwise block it.
		window.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
		window.display();
	}
}
