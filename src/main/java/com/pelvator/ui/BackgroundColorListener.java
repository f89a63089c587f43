/*
 * On any property change, copies the output color button's background into the graph's drawColor,
 * the color that later strokes and fills use.
 */
package com.pelvator.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class BackgroundColorListener implements PropertyChangeListener
{
  private TraceFrame frame;

  BackgroundColorListener(TraceFrame frame)
  {
    this.frame = frame;
  }
  
  @Override
  public final void propertyChange(PropertyChangeEvent e)
  {
    frame.graph.drawColor = frame.outputColorButton.getBackground();
  }
}
