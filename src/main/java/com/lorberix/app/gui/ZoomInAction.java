/*
 * Raises the owning WeaveEditorFrame's zoom by one through setZoom; any upper limit is left to
 * setZoom, as nothing here checks the current value.
 */
package com.lorberix.app.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ZoomInAction implements ActionListener
{
	ZoomInAction(WeaveEditorFrame owner)
	{
		this.owner = owner;
	}

	//------------------------------------------------------------------
	
	private WeaveEditorFrame owner;

	//------------------------------------------------------------------
	
	public final void actionPerformed(ActionEvent ae)
	{
		owner.setZoom(owner.zoom + 1);
	}
}
