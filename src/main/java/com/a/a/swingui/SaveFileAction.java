/*
 * Save handler that builds a full path in the current folder from the typed name, appending
 * currentExtension when the name lacks it. For an existing file it returns with the dialog still
 * open. Otherwise it hides the dialog and writes the current folder to the ini file. An empty name
 * does nothing.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

final class SaveFileAction implements ActionListener {
    private FileChooserDialog2 chooser;

    SaveFileAction(FileChooserDialog2 dialog) {
        chooser = dialog;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        String s;
        if((s = chooser.fileNameField.getText()) != null && s.length() > 0 ) {
            // The uppercased name is tested, and a match at position 0 counts as missing; a name
            // map without the extension becomes map followed by currentExtension.
            if(s.toUpperCase().indexOf(chooser.currentExtension) <= 0)
                s = (new StringBuilder(String.valueOf(s))).append(chooser.currentExtension).toString();
            try {
                chooser.selectedPath = (new StringBuilder(String.valueOf(chooser.selectedPathLabel.getText()))).append("/").append(s).toString();
                if(new File(chooser.selectedPath).exists())
                    return;
                chooser.setVisible(false);
                // Remember the current directory in "<dialog title>.ini".
                PrintWriter printwriter = new PrintWriter(new FileOutputStream(new File((new StringBuilder(String.valueOf(chooser.getTitle()))).append(".ini").toString())));
                printwriter.println(chooser.selectedPathLabel.getText());
                printwriter.close();
            }
            catch(Exception _ex) { }
        }
    }

}
