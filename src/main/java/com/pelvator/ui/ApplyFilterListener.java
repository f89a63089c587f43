/*
 * When the action fires, hands the canvas image, the graph model's image and the RGB ints of the
 * color panel's and output button's backgrounds to TraceFrame.copyMatchingPixels, then repaints
 * the graph model.
 */
package com.pelvator.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyFilterListener implements ActionListener
{
  private TraceFrame frame;

  ApplyFilterListener(TraceFrame frame)
  {
    this.frame = frame;
  }
  
  @Override
  public final void actionPerformed(ActionEvent e)
  {
    TraceFrame.copyMatchingPixels(frame.graph.image, 
                     frame.graphModel.getImage(), 
                     frame.colorPanel.getBackground().getRGB(), 
                     frame.outputColorButton.getBackground().getRGB());
    frame.graphModel.repaint();
  }
}
