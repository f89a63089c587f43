/*
 * When the window reports it has closed, calls dispose on the frame it was built with.
 */
package com.pelvator.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseHandler extends WindowAdapter
{
  private TraceFrame frame;

  WindowCloseHandler(TraceFrame frame)
  {
    this.frame = frame;
  }
  
  @Override
  public final void windowClosed(WindowEvent e)
  {
    // Destruïm la finestra
    frame.dispose();
  }
}
