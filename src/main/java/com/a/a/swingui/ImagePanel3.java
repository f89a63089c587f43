package com.a.a.swingui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * Shows one thumbnail of the History dialog on a grey panel; index is the slot this panel reports
 * to its owner, and path is the file the thumbnail was made from.
 */
final class ImagePanel3 extends JPanel {

	BufferedImage image = null;
	String path = null;
	HistoryDialog owner = null;
	int index = -1;

	public ImagePanel3(HistoryDialog owner, int index) {
		this.owner = owner;
		this.index = index;
		this.addMouseListener(new ImagePanelMouseAdapter2(this));
	}

	/**
	 *  To show an image on the panel.
	 *  @param img the image to be shown
	 *  @param path the file the image was read from
	 */
	public void setImage(BufferedImage img, String path) {
		this.path = path;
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
			// top-left and is clipped.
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
