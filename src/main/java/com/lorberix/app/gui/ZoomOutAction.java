/*
 * Lowers the owning WeaveEditorFrame's zoom by one through setZoom; nothing here checks for zero
 * or below, so any lower bound is left to setZoom.
 */
package com.lorberix.app.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ZoomOutAction implements ActionListener
{
	ZoomOutAction(WeaveEditorFrame owner)
	{
		this.owner = owner;
	}

	//------------------------------------------------------------------
	
	private WeaveEditorFrame owner;

	//------------------------------------------------------------------
	
	public final void actionPerformed(ActionEvent ae)
	{
		owner.setZoom(owner.zoom - 1);
	}
}
