/*
 * Listener that ignores the event and calls addWeave on its owning WeaveEditorFrame, exactly as
 * AddWeaveAction does, so either can be wired to a control.
 */
package com.lorberix.app.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddWeaveAltAction implements ActionListener
{
	AddWeaveAltAction(WeaveEditorFrame owner)
	{
		this.owner = owner;
	}

	//------------------------------------------------------------------
	
	private WeaveEditorFrame owner;

	//------------------------------------------------------------------
	
	public final void actionPerformed(ActionEvent ae)
	{
		owner.addWeave();
	}
}
