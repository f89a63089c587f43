package com.a.a.swingui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * Shows one history image on a grey panel; index is the slot this panel reports to its owner.
 */
final class ImagePanel5 extends JPanel {

	BufferedImage image = null;
	private String label = null;
	GraphHistoryDialog owner = null;
	int index = -1;

	public ImagePanel5(GraphHistoryDialog owner, int index) {
		this.owner = owner;
		this.index = index;
		this.addMouseListener(new ImagePanelMouseAdapter(this));
	}

	/**
	 *  To show an image on the panel.
	 *  @param img the image to be shown
	 *  @param caption a text to describe the image
	 */
	public void showImage(BufferedImage img, String caption) {
		label = caption;
		image = img;
		repaint();
	}

	/**
	 *  To paint the panel.
	 */
	public void paint(Graphics g) {
		g.setColor(new Color(160, 160, 160));
		g.fillRect(0, 0, this.getWidth(), this.getHeight());
		if (image != null) {
			int x = 0, y = 0;
			// Centres only on an axis where the panel is larger; a bigger image starts at the
			// top-left and is clipped. Panel 200 wide, image 120 gives x = 40.
			if (this.getWidth() > image.getWidth()) {
				x = (this.getWidth() - image.getWidth()) / 2;
			}
			if (this.getHeight() > image.getHeight()) {
				y = (this.getHeight() - image.getHeight()) / 2;
			}
			g.drawImage(image, x, y, this);
		}
	}
}
