/*
 * Swing action that hides its owning GM frame and then ends the JVM with status 0; GM binds it to
 * the Escape key.
 */
package app.menu;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class ExitAction extends AbstractAction
{
	ExitAction(GM owner)
	{
		this.owner = owner;
	}

	//------------------------------------------------------------------
	
	private GM owner;

	//------------------------------------------------------------------
	
	public final void actionPerformed(ActionEvent ae)
	{
		owner.setVisible(false);
		System.exit(0);
	}
}
