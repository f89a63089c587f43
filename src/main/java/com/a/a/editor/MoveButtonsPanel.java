/*
 * Builds a one-row strip of eight square icon buttons for the host ImageEditorPanel. Each button
 * carries its index as its action command. All eight share one AngleButtonListener and one
 * ButtonHoverListener2, both built with this panel.
 */
package com.a.a.editor;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

public final class MoveButtonsPanel extends JPanel {
  /**
   * Index order matters: the commands are the indices, and the icons run left, right, up, down,
   * up-left, up-right, down-left, down-right, following the image files set below.
   */
  private JButton buttons[] = new JButton[8];
  private FlowLayout layout = new FlowLayout();
  byte direction;
  private AngleButtonListener actionListener = new AngleButtonListener(this);
  private ButtonHoverListener2 mouseListener = new ButtonHoverListener2(this);
  ImageEditorPanel host;

  /**
   * host is assigned after initButtons, so a failure there, such as a missing icon resource, is
   * printed and leaves host null.
   */
  public MoveButtonsPanel(ImageEditorPanel imageeditorpanel) {
    try {
      initButtons();
      host = imageeditorpanel;
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  private void initButtons() {
    setLayout(layout);
    // 176 is 8 buttons of 22 pixels with the gaps set to zero below, so all eight fit in one row.
    setPreferredSize(new Dimension(176, 22));
    layout.setVgap(0);
    layout.setHgap(0);
    for (int i = 0; i < 8; i++) {
      buttons[i] = new JButton("");
    }

    for (int j = 0; j < 8; j++) {
      buttons[j].setPreferredSize(new Dimension(22, 22));
    }

    for (int k = 0; k < 8; k++) {
      buttons[k].setActionCommand(String.valueOf(k));
      buttons[k].addMouseListener(mouseListener);
      buttons[k].addActionListener(actionListener);
    }

    for (int l = 0; l < 8; l++) {
      buttons[l].setBorder(BorderFactory.createRaisedBevelBorder());
    }

    for (int i1 = 0; i1 < 8; i1++) {
      add(buttons[i1], null);
    }

    buttons[0].setIcon(new ImageIcon(getClass().getResource(
            "/img/moveleft.jpg")));
    buttons[1].setIcon(new ImageIcon(getClass().getResource(
            "/img/moveright.jpg")));
    buttons[2].setIcon(new ImageIcon(getClass().getResource("/img/moveup.jpg")));
    buttons[3].setIcon(new ImageIcon(getClass()
            .getResource("/img/movedown.jpg")));
    buttons[4].setIcon(new ImageIcon(getClass().getResource(
            "/img/moveupleft.jpg")));
    buttons[5].setIcon(new ImageIcon(getClass().getResource(
            "/img/moveupright.jpg")));
    buttons[6].setIcon(new ImageIcon(getClass().getResource(
            "/img/movedownleft.jpg")));
    buttons[7].setIcon(new ImageIcon(getClass().getResource(
            "/img/movedownright.jpg")));
  }

}
