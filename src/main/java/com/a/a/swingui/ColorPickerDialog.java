/*
 * A small non-modal window holding a ColorSwatchPanel that offers the ten colours of swatchImage.
 * A press on a cell paints colorButton's background with that cell's colour. The image and the
 * panel are built by field initialisers, before the constructor body runs. The constructor body
 * only stores the button and sets the window's look, size and position.
 */
package com.a.a.swingui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public final class ColorPickerDialog extends JDialog
{
  private BorderLayout layout = new BorderLayout();
  /**
   * A 5x2 RGB image. Each pixel is one pickable colour, shown by
   * ColorSwatchPanel as a 20x20 cell.
   */
  BufferedImage swatchImage = new BufferedImage(5, 2, BufferedImage.TYPE_INT_RGB);
  /**
   * Must stay declared after swatchImage: the panel's constructor paints dialog.swatchImage white,
   * and the field would still be null if this initialiser ran first.
   */
  JPanel swatchPanel = new ColorSwatchPanel(this);
  JButton colorButton;
  int pickIndex = 0;

  public ColorPickerDialog(Frame mainFrame, JButton btn)
  {
    super(mainFrame, "", false);

    try
    {
      this.colorButton = btn;
      swatchPanel.setLayout(layout);
      this.setBackground(Color.white);
      swatchPanel.setPreferredSize(new Dimension(90, 100));
      swatchPanel.setBackground(new Color(235, 255, 255));
      swatchPanel.setMinimumSize(new Dimension(90, 100));
      this.getContentPane().add(swatchPanel, null);
      pack();
      // setSize after pack replaces the packed size with a fixed 100x70 window, so the panel's
      // 90x100 sizes only feed pack.
      this.setSize(100, 70);
      this.setResizable(false);
      this.setLocation(50, 50);
    }
    catch(Exception exception)
    {
      exception.printStackTrace();
    }
  }

}
