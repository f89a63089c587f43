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
  ImageEditorPanel host;

  /**
   * Lays out two 20-pixel buttons side by side and wires them to the host's selection flips.
   */
  public MirrorButtonsPanel(ImageEditorPanel imageeditorpanel) {
    try {
      MirrorButtonsPanel mirrorbuttonspanel = this;
      mirrorbuttonspanel.setBorder(BorderFactory.createLineBorder(Color.blue));
      mirrorbuttonspanel.layout.setHgap(0);
      // Alignment 0 is FlowLayout.LEFT, and with zero gaps the buttons touch.
      mirrorbuttonspanel.layout.setAlignment(0);
      mirrorbuttonspanel.layout.setVgap(0);
      // FlowLayout sizes by preferred size, so the 20x18 preferred size wins over the 20x20
      // minimum and maximum.
      mirrorbuttonspanel.horizontalButton
              .setPreferredSize(new Dimension(20, 18));
      mirrorbuttonspanel.horizontalButton.setMaximumSize(new Dimension(20, 20));
      mirrorbuttonspanel.horizontalButton.setMinimumSize(new Dimension(20, 20));
      mirrorbuttonspanel.verticalButton
              .setPreferredSize(new Dimension(20, 18));
      mirrorbuttonspanel.verticalButton.setMaximumSize(new Dimension(20, 20));
      mirrorbuttonspanel.verticalButton.setMinimumSize(new Dimension(20, 20));
      mirrorbuttonspanel.setLayout(mirrorbuttonspanel.layout);
      mirrorbuttonspanel.add(mirrorbuttonspanel.horizontalButton, null);
      mirrorbuttonspanel.add(mirrorbuttonspanel.verticalButton, null);
      mirrorbuttonspanel.verticalButton.setIcon(new ImageIcon(
              mirrorbuttonspanel.getClass().getResource("/img/mvert.jpg")));
      mirrorbuttonspanel.horizontalButton.setIcon(new ImageIcon(
              mirrorbuttonspanel.getClass().getResource("/img/mhorz.jpg")));
      mirrorbuttonspanel.verticalButton
              .addActionListener(new MirrorVerticalListener2(mirrorbuttonspanel));
      mirrorbuttonspanel.horizontalButton
              .addActionListener(new MirrorHorizontalListener2(
                      mirrorbuttonspanel));
      // host is assigned last, so if any earlier step throws, it stays null.
      host = imageeditorpanel;
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

}
