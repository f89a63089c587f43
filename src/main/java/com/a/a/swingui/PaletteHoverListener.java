package com.a.a.swingui;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Shows the colour under the pointer. It uses the same 20-pixel cell mapping and scroll offset as
 * the click listener.
 */
final class PaletteHoverListener extends MouseMotionAdapter {
	private PaletteCanvas owner;

	PaletteHoverListener(PaletteCanvas owner) {
		this.owner = owner;
	}

	public final void mouseMoved(MouseEvent event) {
		int x = event.getX() / 20 + owner.scrollOffset;
		int y = event.getY() / 20;
		// No palette image, or a point past its last column or row, has no colour to show.
		if (owner.image == null || x >= owner.image.getWidth() || y >= owner.image.getHeight())
			return;
		int rgb = owner.image.getRGB(x, y);
		Color selectedColor = new Color(rgb);
		owner.owner.valueLabel.setBackground(selectedColor);
		owner.owner.rgbLabel.setText("RGB("
				+ selectedColor.getRed() + ","
				+ selectedColor.getGreen() + ","
				+ selectedColor.getBlue() + ")");
	}
}
