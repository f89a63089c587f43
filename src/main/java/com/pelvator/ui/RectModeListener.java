/*
 * On action, switches the frame's graph into RECTANGLE mode through setMode, so drags draw
 * rectangle outlines.
 */
package com.pelvator.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RectModeListener implements ActionListener
{
  private TraceFrame frame;

  RectModeListener(TraceFrame frame)
  {
    this.frame = frame;
  }
  
  @Override
  public final void actionPerformed(ActionEvent e)
  {
    frame.graph.setMode(ImageCanvas.RECTANGLE);
  }
}
