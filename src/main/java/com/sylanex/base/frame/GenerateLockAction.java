/*
 * Fills LockFrame's lock pane with the encoded user name on the first line and each MAC address
 * from AppUtils on its own line, every line newline-terminated. A blank name only shows a message;
 * any exception is caught and printed, leaving the old text.
 */
package com.sylanex.base.frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JOptionPane;

import com.lorberix.app.core.AppUtils;

final class GenerateLockAction implements ActionListener
{
	private LockFrame owner;
	
	GenerateLockAction(LockFrame owner)
	{
		this.owner = owner;
	}
	
	//------------------------------------------------------------------
	
	public final void actionPerformed(ActionEvent actionEvent)
	{
		try 
		{
			String userName = owner.userNameField.getText();
						
			if (userName.trim().length() > 0)
			{
				List<String> macAddresses = AppUtils.getMacAddresses();
				StringBuffer macAddrBuffer = new StringBuffer();
				// The untrimmed text is encoded; trim serves only the emptiness test.
				macAddrBuffer.append(AppUtils.encodeCodes(owner.userNameField.getText()));
				macAddrBuffer.append("\n");
				for (String mac:macAddresses)
				{
					macAddrBuffer.append(mac).append("\n");
				}
				
				owner.lockArea.setText(macAddrBuffer.toString());
			}
			else
			{
				JOptionPane.showMessageDialog(owner, "Please enter User Name!!!");
				return;
			}
		}
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}			
	}
}
