package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;

/**
 * Applies a newly chosen file type and relists the current directory with it.
 */
final class FilterChangeListener implements ActionListener {
    private FileChooserDialog2 chooser;

    FilterChangeListener(FileChooserDialog2 i) {
        chooser = i;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        FileChooserDialog2 filechooserdialog = chooser;
        int i;
        // Reselecting a type with the same extension does nothing.
        if((i = filechooserdialog.fileTypeCombo.getSelectedIndex()) >= 0)
            if(!filechooserdialog.currentExtension.equals(filechooserdialog.typeExtensions[i]))
            {
                // fileTypeIndex only follows entries 0 and 1, and any other entry keeps the
                // previous value.
                if(filechooserdialog.fileTypeCombo.getSelectedIndex() == 0)
                	filechooserdialog.fileTypeIndex = 0;
                else
                if(filechooserdialog.fileTypeCombo.getSelectedIndex() == 1)
                	filechooserdialog.fileTypeIndex = 1;
                // The extension is set before listing, so both loops filter by the new one. If
                // listing fails, the new extension stays while the old list remains, and the error
                // is ignored.
                filechooserdialog.currentExtension = filechooserdialog.typeExtensions[i];
                try
                {
                    File file = new File((new StringBuilder(String.valueOf(filechooserdialog.selectedPathLabel.getText()))).append("/").toString());
                    File afile[];
                    Arrays.sort(afile = file.listFiles());
                    filechooserdialog.fileList.removeAll();
                    filechooserdialog.fileList.setBasePath(filechooserdialog.selectedPathLabel.getText());
                    for(int j = 0; j < afile.length; j++)
                        if(afile[j].isDirectory())
                        	filechooserdialog.fileList.addItem(afile[j].getName());

                    for(int k = 0; k < afile.length; k++)
                        if(afile[k].isFile() && afile[k].getName().toUpperCase().lastIndexOf(filechooserdialog.currentExtension) > 0)
                        	filechooserdialog.fileList.addItem(afile[k].getName());

                }
                catch(Exception _ex) { }
            }
    }
}
