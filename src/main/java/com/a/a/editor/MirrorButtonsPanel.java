/*
 * Holds two icon buttons that mirror the host ImageEditorPanel's selection. The vertical button,
 * with mvert.jpg, calls flipSelectionLeftToRight. The horizontal one, with mhorz.jpg, calls
 * flipSelectionTopToBottom. Each does so through a listener that reads this panel's host field.
 */
package com.a.a.editor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

public final class MirrorButtonsPanel extends JPanel {
  private FlowLayout layout = new FlowLayout();
  private JButton horizontalButton = new JButton();
  private JButton verticalButton = new JButton();
  /**
   * Both listeners read this field at click time, so it must be set before any button is pressed.
   */
  ImageEditorPanel host;

  /**
   * Lays out two 20-pixel buttons side by side and wires them to the host's selection flips.
   */
  public MirrorButtonsPanel(ImageEditorPanel imageeditorpanel) {
    try {
      this.setBorder(BorderFactory.createLineBorder(Color.blue));
      this.layout.setHgap(0);
      // Left-aligned, and with zero gaps the buttons touch.
      this.layout.setAlignment(FlowLayout.LEFT);
      this.layout.setVgap(0);
      // Preferred height is 18 while minimum and maximum are 20; FlowLayout sizes its children by
      // their preferred size.
      this.horizontalButton
              .setPreferredSize(new Dimension(20, 18));
      this.horizontalButton.setMaximumSize(new Dimension(20, 20));
      this.horizontalButton.setMinimumSize(new Dimension(20, 20));
      this.verticalButton
              .setPreferredSize(new Dimension(20, 18));
      this.verticalButton.setMaximumSize(new Dimension(20, 20));
      this.verticalButton.setMinimumSize(new Dimension(20, 20));
      this.setLayout(this.layout);
      this.add(this.horizontalButton, null);
      this.add(this.verticalButton, null);
      this.verticalButton.setIcon(new ImageIcon(
              this.getClass().getResource("/img/mvert.jpg")));
      this.horizontalButton.setIcon(new ImageIcon(
              this.getClass().getResource("/img/mhorz.jpg")));
      this.verticalButton
              .addActionListener(new MirrorVerticalListener2(this));
      this.horizontalButton
              .addActionListener(new MirrorHorizontalListener2(
                      this));
      // Assigned last, so an exception in any earlier step, such as a missing icon resource, is
      // printed and leaves host null.
      host = imageeditorpanel;
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

}
