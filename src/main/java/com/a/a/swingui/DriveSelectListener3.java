/*
 * Drive combo handler that lists the root of the chosen drive. It sorts the entries of the item
 * plus a slash, clears the list, sets the path label to the bare item, and refills the list with
 * folders first, then files matching currentExtension. Any exception is printed and the handler
 * stops.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;

final class DriveSelectListener3 implements ActionListener {
    private FileChooserDialog2 chooser;

    DriveSelectListener3(FileChooserDialog2 dialog) {
        chooser = dialog;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        if(chooser.driveCombo.getSelectedIndex() >= 0)
            try
            {
                // The appended slash makes the item a root path: item C: lists C:/, while the
                // label keeps C: without the slash.
                String s = (new StringBuilder(String.valueOf(chooser.driveCombo.getSelectedItem()))).append("/").toString();
                File file = new File(s);
                File files[];
                // If listFiles returns null, Arrays.sort throws before the list is cleared, so the
                // old entries stay shown.
                Arrays.sort(files = file.listFiles());
                chooser.fileList.removeAll();
                chooser.selectedPathLabel.setText((String)chooser.driveCombo.getSelectedItem());
                chooser.fileList.setBasePath(chooser.selectedPathLabel.getText());
                for(int i = 0; i < files.length; i++)
                    if (files[i].isDirectory())
                    	chooser.fileList.addItem(files[i].getName());

                // Files match when the extension occurs after the first character of the
                // uppercased name.
                for(int j = 0; j < files.length; j++)
                    if (files[j].isFile() && files[j].getName().toUpperCase().lastIndexOf(chooser.currentExtension) > 0 )
                    	chooser.fileList.addItem(files[j].getName());

            }
            catch(Exception exception) {
                exception.printStackTrace();
            }
    }
}
