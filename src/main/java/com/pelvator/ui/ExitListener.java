/*
 * Ends the program with exit status 0 as soon as its action fires.
 */
package com.pelvator.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExitListener implements ActionListener
{
	private TraceFrame frame;
	ExitListener(TraceFrame frame)
	{
		super();
		this.frame = frame;
	}

	public final void actionPerformed(ActionEvent e)
	{
		System.exit(0);
	}
}
