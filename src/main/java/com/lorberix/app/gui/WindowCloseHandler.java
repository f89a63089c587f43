/*
 * Ties closing to the frame: while the window is closing saveLibrary runs, and once it is closed
 * the program exits with status 0.
 */
package com.lorberix.app.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseHandler extends WindowAdapter
{
	private WeaveEditorFrame frame;

	WindowCloseHandler(WeaveEditorFrame frame)
	{
		this.frame = frame;
	}

	/**
	 *  Exits the application.
	 */
	public final void windowClosed(WindowEvent e)
	{
		System.exit(0);
	}

	/**
	 *  Calls saveLibrary on the connected <code>WeaveEditorFrame</code>.
	 */
	public final void windowClosing(WindowEvent e)
	{
			frame.saveLibrary();
	}
}
