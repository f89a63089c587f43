/*
 * Stores its owning WeaveEditorFrame and, for each action event, ignores the event object and
 * invokes that frame's selected-weave removal, so it can act as a second trigger.
 */
package com.lorberix.app.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards to removeSelectedWeave, the same as ReplaceWeaveAction.
 */
final class ReplaceWeaveAltAction implements ActionListener
{
	ReplaceWeaveAltAction(WeaveEditorFrame owner)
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
