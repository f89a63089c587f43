/*
 * Switches the trace frame's graph canvas into its MOVEUP mode when the action fires.
 */
package com.pelvator.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CanvasToolListener implements ActionListener
{
	private TraceFrame frame;
	CanvasToolListener(TraceFrame frame)
	{
		super();
		this.frame = frame;
	}
	public final void actionPerformed(ActionEvent e)
	{
		frame.graph.setMode(ImageCanvas.MOVEUP);
	}
}
