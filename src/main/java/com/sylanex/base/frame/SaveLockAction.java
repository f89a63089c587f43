/*
 * Asks for a file with a save dialog and writes the lock pane's text there as bytes in the
 * platform default charset, replacing any existing content. Cancelling does nothing, and an
 * exception while writing ends the save with no message.
 */
package com.sylanex.base.frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileOutputStream;

import javax.swing.JFileChooser;

final class SaveLockAction implements ActionListener
{
	private LockFrame owner;
	
	SaveLockAction(LockFrame owner)
	{
		this.owner = owner;
	}
	
	//------------------------------------------------------------------

	public final void actionPerformed(ActionEvent ae)
	{
		JFileChooser fchooser = new JFileChooser();
		
		int returnVal = fchooser.showSaveDialog(owner);
		if (returnVal == JFileChooser.APPROVE_OPTION)
		{
			try 
			{
				FileOutputStream fileOutput = new FileOutputStream(fchooser.getSelectedFile());
				fileOutput.write(owner.lockArea.getText().getBytes());
				fileOutput.close();
			}
			catch (Exception ex) 
			{
			}
		}
	}
}
