/*
 * Turns a press on the swatch panel into a cell of the 5x2 image and copies that pixel's colour to
 * the dialog's colorButton.
 */
package com.a.a.swingui;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SwatchMouseListener extends MouseAdapter
{
  private ColorSwatchPanel swatchPanel;

  SwatchMouseListener(ColorSwatchPanel panel)
  {
    super();
    this.swatchPanel = panel;
  }

  @Override
  public final void mousePressed(MouseEvent event)
  {
    // Cells are 20 pixels square: a press at (47, 25) gives cell (2, 1), and presses beyond x 99
    // or y 39 fail the check below.
    int xColor = event.getX() / 20;
    int yColor = event.getY() / 20;

    if(xColor < 5 && yColor < 2)
    {
      swatchPanel.dialog.colorButton.setBackground(new Color(swatchPanel.dialog.swatchImage.getRGB(xColor, yColor)));
    }
  }

}
