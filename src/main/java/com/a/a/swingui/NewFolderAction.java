package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFrame;

/**
 * Asks for a folder name and creates that folder inside the directory currently shown.
 */
final class NewFolderAction implements ActionListener {
    private FileChooserDialog2 chooser;

    NewFolderAction(FileChooserDialog2 i) {
        chooser = i;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        FileChooserDialog2 filechooserdialog = chooser;
        try
        {
            // A non-JFrame parent or any other failure is swallowed with no message.
            NewFolderDialog newfolderdialog = new NewFolderDialog((JFrame) filechooserdialog.getParent(), "New Folder", true);
            String s;
            if((s = newfolderdialog.showAndGetName()) != null)
            {
                File file = new File((new StringBuilder(String.valueOf(filechooserdialog.selectedPathLabel.getText()))).append("/").append(s).toString());
                // If mkdir fails or the folder exists, nothing changes. On success the dialog
                // moves into the new, empty folder.
                if(file.mkdir())
                {
                	filechooserdialog.selectedPathLabel.setText((new StringBuilder(String.valueOf(filechooserdialog.selectedPathLabel.getText()))).append("/").append(s).toString());
                	filechooserdialog.fileList.removeAll();
                }
            }
        }
        catch(Exception _ex) { }
    }
}
