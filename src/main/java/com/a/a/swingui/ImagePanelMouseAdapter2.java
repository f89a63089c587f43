package com.a.a.swingui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ImagePanelMouseAdapter2 extends MouseAdapter {

	private ImagePanel3 panel = null;

	ImagePanelMouseAdapter2(ImagePanel3 panel) {
		super();
		this.panel = panel;
	}

	/**
	 *  when the mouse is pressed on the image.
	 */
	public void mousePressed(MouseEvent e) {
		// Any button selects the slot; its file becomes the dialog's choice and is shown below
		// the grid.
		panel.owner.setSelectedSlot(panel.owner.selectedSlot, panel.index);
		panel.owner.selectedFile = panel.path;
		panel.owner.filePathLabel.setText(panel.path);
	}
}
