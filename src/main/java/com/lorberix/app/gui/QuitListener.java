/*
 * Disposes the frame, then ends the program with exit status 1, without calling saveLibrary.
 */
package com.lorberix.app.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class QuitListener implements ActionListener
{
	private WeaveEditorFrame frame;
	QuitListener(WeaveEditorFrame frame)
	{
		this.frame = frame;
	}
	public final void actionPerformed(ActionEvent e)
	{
		frame.dispose();
		System.exit(1);
	}
}
