/*
 * Gives bevel-bordered buttons hover feedback. Entering sinks the border. Leaving raises it again,
 * unless the button's action command is "pen" while the editor's penMode is on, so the active pen
 * button stays sunk.
 */
package com.a.a.editor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;

final class ButtonHoverListener extends MouseAdapter {
  private GraphEditorFrame editor;

  public ButtonHoverListener(GraphEditorFrame editorframe) {
    editor = editorframe;
  }

  /**
   * Event sources must be JButtons, because both handlers cast them.
   */
  public final void mouseEntered(MouseEvent mouseevent) {
    ((JButton) mouseevent.getSource())
            .setBorder(BorderFactory.createLoweredBevelBorder());
  }

  public final void mouseExited(MouseEvent mouseevent) {
    JButton jbutton;
    if (!(jbutton = (JButton) mouseevent.getSource()).getActionCommand()
            .equals("pen")
            || jbutton.getActionCommand().equals("pen")
            && !editor.penMode) {
      jbutton.setBorder(BorderFactory.createRaisedBevelBorder());
    }
  }
}
