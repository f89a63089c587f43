/*
 * On action, puts the frame's graph into MOVERIGHT mode, where drags move the right edge of an
 * active selection.
 */
package com.pelvator.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResizeModeListener implements ActionListener
{
  private TraceFrame frame;

  ResizeModeListener(TraceFrame frame)
  {
    this.frame = frame;
  }
  
  @Override
  public final void actionPerformed(ActionEvent e)
  {
    frame.graph.setMode(ImageCanvas.MOVERIGHT);
  }
}
