/*
 * Shows the owning dialog's 5x2 swatch image enlarged to 20x20 cells and hands presses to
 * SwatchMouseListener. The constructor clears the image to white, so every cell starts white until
 * something draws into the image.
 */
package com.a.a.swingui;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

final class ColorSwatchPanel extends JPanel
{
  ColorPickerDialog dialog;

  public ColorSwatchPanel(ColorPickerDialog pickerDialog)
  {
    super();
    this.dialog = pickerDialog;
    Graphics graphics;
    (graphics = dialog.swatchImage.getGraphics()).setColor(Color.white);
    graphics.fillRect(0, 0, 5, 2);
    graphics.dispose();
    this.setBackground(Color.white);
    this.addMouseListener(new SwatchMouseListener(this));
  }

  /**
   * Draws the 5x2 swatch image scaled to 20x20 cells with a grid over it.
   */
  @Override
  public final void paint(Graphics graphics)
  {
    graphics.setColor(Color.lightGray);
    graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
    // Scaling 5 by 2 pixels to 100 by 40 gives each pixel a 20x20 cell, the same size
    // SwatchMouseListener divides by.
    graphics.drawImage(dialog.swatchImage, 0, 0, 100, 40, null);
    graphics.drawRect(1, 1, 98, 38);
    graphics.drawLine(0, 20, 100, 20);
    graphics.drawLine(20, 0, 20, 40);
    graphics.drawLine(40, 0, 40, 40);
    graphics.drawLine(60, 0, 60, 40);
    graphics.drawLine(80, 0, 80, 40);
    // Each black line lies one pixel left of or above a grey one, giving every cell border a
    // two-tone edge.
    graphics.setColor(Color.black);
    graphics.drawRect(0, 0, 100, 40);
    graphics.drawLine(0, 19, 100, 19);
    graphics.drawLine(19, 0, 19, 40);
    graphics.drawLine(39, 0, 39, 40);
    graphics.drawLine(59, 0, 59, 40);
    graphics.drawLine(79, 0, 79, 40);
  }

}
