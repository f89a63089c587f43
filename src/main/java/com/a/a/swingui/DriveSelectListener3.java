package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;

/**
 * Switches to the drive chosen in driveCombo and lists its root.
 */
final class DriveSelectListener3 implements ActionListener {
    private FileChooserDialog2 chooser;

    DriveSelectListener3(FileChooserDialog2 i) {
        chooser = i;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        FileChooserDialog2 filechooserdialog = chooser;
        if(filechooserdialog.driveCombo.getSelectedIndex() >= 0)
            try
            {
                // The trailing "/" makes the File name the drive root. The label keeps the name
                // without it.
                String s = (new StringBuilder(String.valueOf(filechooserdialog.driveCombo.getSelectedItem()))).append("/").toString();
                File file = new File(s);
                File afile[];
                // Listing and sorting run before the list is cleared. A failure here leaves the
                // old listing, and the exception is printed.
                Arrays.sort(afile = file.listFiles());
                filechooserdialog.fileList.removeAll();
                filechooserdialog.selectedPathLabel.setText((String)filechooserdialog.driveCombo.getSelectedItem());
                filechooserdialog.fileList.setBasePath(filechooserdialog.selectedPathLabel.getText());
                for(int i = 0; i < afile.length; i++)
                    if (afile[i].isDirectory())
                    	filechooserdialog.fileList.addItem(afile[i].getName());

                // Files match when the extension occurs after the first character of the
                // uppercased name.
                for(int j = 0; j < afile.length; j++)
                    if (afile[j].isFile() && afile[j].getName().toUpperCase().lastIndexOf(filechooserdialog.currentExtension) > 0 )
                    	filechooserdialog.fileList.addItem(afile[j].getName());

            }
            catch(Exception exception) {
                exception.printStackTrace();
            }
    }
}
