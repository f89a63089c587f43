/*
 * File-type combo handler that switches the filter extension and relists the current folder. It
 * acts only when the chosen type's extension differs from currentExtension. It records the choice
 * in fileTypeIndex for the first two entries, then rebuilds the list as sorted folders followed by
 * files whose names contain the new extension. Exceptions are ignored.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;

final class FilterChangeListener implements ActionListener {
    private FileChooserDialog2 chooser;

    FilterChangeListener(FileChooserDialog2 dialog) {
        chooser = dialog;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        int i;
        // Index i picks the extension from typeExtensions, so the combo's entries must line up
        // with that array.
        if((i = chooser.fileTypeCombo.getSelectedIndex()) >= 0)
            if(!chooser.currentExtension.equals(chooser.typeExtensions[i]))
            {
                // Only indexes 0 and 1 are written to fileTypeIndex; any higher index leaves its
                // previous value.
                if(chooser.fileTypeCombo.getSelectedIndex() == 0)
                	chooser.fileTypeIndex = 0;
                else
                if(chooser.fileTypeCombo.getSelectedIndex() == 1)
                	chooser.fileTypeIndex = 1;
                // currentExtension changes before the listing, so it keeps the new value even if
                // the listing throws.
                chooser.currentExtension = chooser.typeExtensions[i];
                try
                {
                    File file = new File((new StringBuilder(String.valueOf(chooser.selectedPathLabel.getText()))).append("/").toString());
                    File files[];
                    Arrays.sort(files = file.listFiles());
                    chooser.fileList.removeAll();
                    chooser.fileList.setBasePath(chooser.selectedPathLabel.getText());
                    for(int j = 0; j < files.length; j++)
                        if(files[j].isDirectory())
                        	chooser.fileList.addItem(files[j].getName());

                    for(int k = 0; k < files.length; k++)
                        if(files[k].isFile() && files[k].getName().toUpperCase().lastIndexOf(chooser.currentExtension) > 0)
                        	chooser.fileList.addItem(files[k].getName());

                }
                catch(Exception _ex) { }
            }
    }
}
