/*
 * OK handler for the new-folder dialog that hides it only when a name has been typed.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OkFolderListener implements ActionListener  {

	private NewFolderDialog dialog = null;

	OkFolderListener(NewFolderDialog dlg) {
		dialog = dlg;
	}

	public void actionPerformed(ActionEvent e) {
		// An empty field keeps the dialog open, so OK can never give an empty name.
		if (dialog.nameField.getText().length() > 0) {
			dialog.setVisible(false);
		}		
	}

}
