/*
 * Close button handler for LockFrame: hides the frame and exits the JVM with status 0, matching
 * the frame's EXIT_ON_CLOSE behaviour.
 */
package com.sylanex.base.frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseLockAction implements ActionListener
{
	private LockFrame owner;
	
	CloseLockAction(LockFrame owner)
	{
		this.owner = owner;
	}
	
	//------------------------------------------------------------------

	public final void actionPerformed(ActionEvent ae)
	{
		owner.setVisible(false);
		System.exit(0);
	}
}
