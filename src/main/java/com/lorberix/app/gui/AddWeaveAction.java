/*
 * Listener that ignores the event's contents and forwards every action to its owning
 * WeaveEditorFrame's addWeave, the same call AddWeaveAltAction makes.
 */
package com.lorberix.app.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddWeaveAction implements ActionListener
{
	AddWeaveAction(WeaveEditorFrame owner)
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
