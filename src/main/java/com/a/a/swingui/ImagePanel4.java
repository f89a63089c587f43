/*
 * Paints the chooser's preview image over a black background at a pan offset. ImagePressListener
 * and ImageDragListener update that offset through the shared coordinate fields, and reset puts
 * the view back at the top-left corner.
 */
package com.a.a.swingui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Panel for holding image to be previewed
 */
final class ImagePanel4 extends JPanel {

  int offsetX;
  int offsetY;
  int lastX;
  int lastY;
  int currentX;
  int currentY = 0;

  private FileChooserDialog chooser;

  @Override
  public final void paint(Graphics g) {
    g.setColor(Color.black);
    g.fillRect(0, 0, getWidth(), getHeight());
    if (chooser.previewImage != null) {
      // The outline is 2 pixels wider and taller than the image, which sits 1 pixel inside it. For
      // example, a 100x80 image at offset 0 fills pixels 1 to 100 inside a 102x82 outline.
      g.drawRect(offsetX, offsetY, chooser.previewImage.getWidth() + 2,
                 chooser.previewImage.getHeight() + 2);
      g.drawImage(chooser.previewImage, offsetX + 1, offsetY + 1, this);
    }
  }

  public ImagePanel4(FileChooserDialog chooser) {
		this.chooser = chooser;
    currentX = 0;
    lastY = 0;
    lastX = 0;
    offsetY = 0;
    offsetX = 0;
    setCursor(new Cursor(Cursor.MOVE_CURSOR));
    addMouseMotionListener(new ImageDragListener(this));
    addMouseListener(new ImagePressListener(this));

  }

  public final void reset() {
    currentY = 0;
    currentX = 0;
    lastY = 0;
    lastX = 0;
    offsetY = 0;
    offsetX = 0;
  }

}
