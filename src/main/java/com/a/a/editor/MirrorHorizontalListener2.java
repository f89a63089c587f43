package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MirrorHorizontalListener2 implements ActionListener {
  private MirrorButtonsPanel panel;

  MirrorHorizontalListener2(MirrorButtonsPanel mirrorbuttonspanel) {
    panel = mirrorbuttonspanel;
  }

  /**
   * Rotates the host's selection counter-clockwise on every click.
   */
  public final void actionPerformed(ActionEvent actionevent) {
    panel.host.rotateSelectionCcw();
  }
}
