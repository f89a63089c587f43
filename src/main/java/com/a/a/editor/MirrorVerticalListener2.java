package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MirrorVerticalListener2 implements ActionListener {
  private MirrorButtonsPanel panel;

  MirrorVerticalListener2(MirrorButtonsPanel mirrorbuttonspanel) {
    panel = mirrorbuttonspanel;
  }

  /**
   * Rotates the host's selection clockwise on every click.
   */
  public final void actionPerformed(ActionEvent actionevent) {
    panel.host.rotateSelectionCw();
  }
}
