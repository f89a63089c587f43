/*
 * Listener whose actionPerformed has an empty body, so a control wired to it does nothing when
 * triggered; the constructor only stores the owning WeaveEditorFrame.
 */
package com.lorberix.app.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpAction2 implements ActionListener
{
	NoOpAction2(WeaveEditorFrame owner)
	{
		this.owner = owner;
	}

	//------------------------------------------------------------------
	
	private WeaveEditorFrame owner;

	//------------------------------------------------------------------
	
	public final void actionPerformed(ActionEvent ae) {}
}
