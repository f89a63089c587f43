package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MirrorVerticalListener2 implements ActionListener {
  private MirrorButtonsPanel panel;

  MirrorVerticalListener2(MirrorButtonsPanel mirrorbuttonspanel) {
    panel = mirrorbuttonspanel;
  }

  /**
   * Copies the host's selection, flipped left to right, into its clipboard on every click.
   */
  public final void actionPerformed(ActionEvent actionevent) {
    panel.host.flipSelectionLeftToRight();
  }
}
