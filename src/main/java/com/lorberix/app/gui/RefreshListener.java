package com.lorberix.app.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshListener implements ActionListener
{
	private WeaveEditorFrame frame;
	RefreshListener(WeaveEditorFrame frame)
	{
		this.frame = frame;
	}
	/**
	 * Refresh runs the same saveLibrary step that closing the window runs.
	 */
	public final void actionPerformed(ActionEvent e)
	{
		frame.saveLibrary();
	}
}
