/*
 * Turns a press on a thumbnail into a selection: the previously lowered slot is raised, this one
 * is lowered, and its image, null for an empty slot, becomes the dialog's selected image.
 */
package com.a.a.swingui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class PreviewMouseListener extends MouseAdapter {
	private WeavePreviewPanel previewPanel;
	
	PreviewMouseListener(WeavePreviewPanel panel) {
		super();
		this.previewPanel = panel;
	}
	
	@Override
	public final void mousePressed(MouseEvent e) {
		previewPanel.dialog.highlightSlot(previewPanel.dialog.selectedSlot, previewPanel.slotIndex);
		
		previewPanel.dialog.selectedImage = previewPanel.image;
	}	
}
