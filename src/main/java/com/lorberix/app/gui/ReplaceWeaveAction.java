/*
 * One WeaveEditorFrame is stored per listener at construction; each event, whatever its source or
 * command, triggers the same owner call, so the listener can be attached to several controls.
 */
package com.lorberix.app.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards to the owner's removeSelectedWeave, the same call ReplaceWeaveAltAction makes.
 */
final class ReplaceWeaveAction implements ActionListener
{
	ReplaceWeaveAction(WeaveEditorFrame owner)
	{
		this.owner = owner;
	}

	//------------------------------------------------------------------
	
	private WeaveEditorFrame owner;

	//------------------------------------------------------------------
	
	public final void actionPerformed(ActionEvent ae)
	{
		owner.removeSelectedWeave();
	}
}
