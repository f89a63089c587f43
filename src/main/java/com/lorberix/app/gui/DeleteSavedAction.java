package com.lorberix.app.gui;

import com.a.a.swingui.LibraryChooserDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

final class DeleteSavedAction implements ActionListener
{
	DeleteSavedAction(WeaveEditorFrame owner)
	{
		this.owner = owner;
	}

	//------------------------------------------------------------------
	
	private WeaveEditorFrame owner;

	//------------------------------------------------------------------
	
	/**
	 * select pattern library directory to be deleted and delete files
	 * from the directory 
	 */
	public final void actionPerformed(ActionEvent ae)
	{
		LibraryChooserDialog fchooser = new LibraryChooserDialog(owner, (byte) 0, true);
		
		String libDirectory = fchooser.showDialog();
		String libName = owner.libraryNameLabel.getText();
		
		// Null or empty means the dialog returned no directory, so nothing is deleted.
		if (libDirectory!=null && libDirectory.length()>0)
		{
			// If the loaded library is the one being deleted, its list and label are cleared.
			if (libName!=null && libName.length()>0 && libDirectory.equals("weaves/" + libName))
			{
				owner.weaveList.removeAll();
				owner.libraryNameLabel.setText("");
			}
			
			try
			{
				File imgdir = new File(libDirectory);
			
				File[] files = imgdir.listFiles();
				// Only direct children are deleted. File.delete removes a directory only when it
				// is empty.
				for (int i=0; i<files.length; i++)
				{
					files[i].delete();
					files[i] = null;
				}
			
				imgdir.delete();
			}
			catch(Exception ex) {}
		}
	}
}
