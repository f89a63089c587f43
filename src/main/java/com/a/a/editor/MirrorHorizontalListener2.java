package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MirrorHorizontalListener2 implements ActionListener {
  private MirrorButtonsPanel panel;

  MirrorHorizontalListener2(MirrorButtonsPanel mirrorbuttonspanel) {
    panel = mirrorbuttonspanel;
  }

  /**
   * Copies the host's selection, flipped top to bottom, into its clipboard on every click.
   */
  public final void actionPerformed(ActionEvent actionevent) {
    panel.host.flipSelectionTopToBottom();
  }
}
