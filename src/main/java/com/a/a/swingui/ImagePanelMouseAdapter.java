/*
 * Makes a click on a history thumbnail select that slot and its image, and a right click also
 * opens the graph.
 */
package com.a.a.swingui;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ImagePanelMouseAdapter extends MouseAdapter {

	private ImagePanel5 panel = null;

	ImagePanelMouseAdapter(ImagePanel5 panel) {
		super();
		this.panel = panel;
	}

	/**
	 *  when the mouse is pressed on the image.
	 */
	public void mousePressed(MouseEvent e) {
		// The previous selectedSlot is passed along with this panel's index, so the owner can
		// update both the old slot and the new one.
		panel.owner.selectSlot(panel.owner.selectedSlot, panel.index);
		// The image is stored before openGraph runs.
		panel.owner.currentImage = panel.image;
		// This is an exact comparison, so a right click with Shift or Ctrl held does not match and
		// does not open the graph.
		if (e.getModifiers() == InputEvent.BUTTON3_MASK)
			panel.owner.openGraph();
	}
}
