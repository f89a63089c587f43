/*
 * Empties the frame's thumbnail list and marks the frame modified; an already empty list leaves
 * the modified flag as it was.
 */
package com.lorberix.app.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearThumbnailsListener implements ActionListener
{
	private WeaveEditorFrame frame;
	ClearThumbnailsListener(WeaveEditorFrame frame)
	{
		super();
		this.frame = frame;
	}
	public final void actionPerformed(ActionEvent e)
	{
		if(frame.weaveList.getImageCount() > 0)
		{
			frame.weaveList.removeAll();
			frame.modified = true;
		}
	}
}
