/*
 * On action, switches the frame's graph into LINES mode through setMode, so later drags draw
 * lines.
 */
package com.pelvator.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LineModeListener implements ActionListener
{
  private TraceFrame frame;

  LineModeListener(TraceFrame frame)
  {
    this.frame = frame;
  }
  
  @Override
  public final void actionPerformed(ActionEvent e)
  {
    frame.graph.setMode(ImageCanvas.LINES);
  }
}
