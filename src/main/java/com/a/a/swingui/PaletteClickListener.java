/*
 * Handles presses on a palette grid of 20-pixel cells, where each cell maps to one pixel of the
 * canvas image, shifted by a horizontal scroll. A right-button press edits that pixel through a
 * modal colour chooser. Any other press copies the shown colour to the colour button, stores it in
 * the source picker's 5-by-2 swatch, and closes the palette window.
 */
package com.a.a.swingui;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class PaletteClickListener extends MouseAdapter {
	private PaletteCanvas owner;

	PaletteClickListener(PaletteCanvas owner) {
		this.owner = owner;
	}

	public final void mousePressed(MouseEvent event) {
		// Exact equality means the right button with no modifier keys, so a shift-right press goes
		// to the else branch.
		if (event.getModifiers() == MouseEvent.BUTTON3_MASK) {
			// Example: x 45 with scrollOffset 3 gives column 45/20+3 = 5.
			int x = event.getX() / 20 + owner.scrollOffset;
			int y = event.getY() / 20;
			// No palette image, or a cell past its last column or row, has no colour to edit.
			if (owner.image == null || x >= owner.image.getWidth() || y >= owner.image.getHeight())
				return;
			int rgb = owner.image.getRGB(x, y);

			ColorChooserDialog colorChooserDlg = new ColorChooserDialog(
					owner.owner.ownerFrame, "Create Color", true);
			Color bgColor = new Color(rgb);
			colorChooserDlg.colorChooser.setColor(bgColor);
			colorChooserDlg.setVisible(true);
			if (colorChooserDlg.confirmed) {
				rgb = colorChooserDlg.colorChooser.getColor().getRGB();
				owner.image.setRGB(x, y, rgb);
			}
			colorChooserDlg.dispose();
			owner.repaint();
		} else {
			owner.owner.colorButton.setBackground(owner.owner.valueLabel
					.getBackground());
			if (owner.owner.source != null) {
				ColorPickerDialog colorPickerDlg = owner.owner.source;
				Color col = owner.owner.valueLabel.getBackground();
				// Slots wrap after 9, so the eleventh pick overwrites slot 0, and slot 7 lands in
				// column 2, row 1.
				if (colorPickerDlg.pickIndex > 9) {
					colorPickerDlg.pickIndex = 0;
				}
				int x = colorPickerDlg.pickIndex % 5;
				int y = colorPickerDlg.pickIndex / 5;
				colorPickerDlg.pickIndex++;
				colorPickerDlg.swatchImage.setRGB(x, y, col.getRGB());
				colorPickerDlg.swatchPanel.repaint();
			}
			ColorPaletteWindow paletteWindow = owner.owner;
			paletteWindow.setVisible(false);
			paletteWindow.dispose();
		}
	}
}
