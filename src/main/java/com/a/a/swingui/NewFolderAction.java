/*
 * New Folder handler: it asks for a name in a modal NewFolderDialog and creates that folder inside
 * the current path. If mkdir succeeds, the new, empty folder becomes the current path and the list
 * is cleared. A null name or a false mkdir changes nothing, and exceptions are ignored.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFrame;

final class NewFolderAction implements ActionListener {
    private FileChooserDialog2 chooser;

    NewFolderAction(FileChooserDialog2 dialog) {
        chooser = dialog;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        try
        {
            // The chooser's parent is cast to JFrame to own the dialog; a parent of another type
            // throws here and the click is ignored.
            NewFolderDialog newfolderdialog = new NewFolderDialog((JFrame) chooser.getParent(), "New Folder", true);
            String s;
            if((s = newfolderdialog.showAndGetName()) != null)
            {
                File file = new File((new StringBuilder(String.valueOf(chooser.selectedPathLabel.getText()))).append("/").append(s).toString());
                if(file.mkdir())
                {
                	chooser.selectedPathLabel.setText((new StringBuilder(String.valueOf(chooser.selectedPathLabel.getText()))).append("/").append(s).toString());
                	chooser.fileList.removeAll();
                }
            }
        }
        catch(Exception _ex) { }
    }
}
