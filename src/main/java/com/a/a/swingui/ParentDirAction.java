/*
 * Parent-folder handler: it cuts the path label back to its last slash, then refills the list with
 * the sorted sub-folders followed by the files whose names contain currentExtension.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;

final class ParentDirAction implements ActionListener {
    private FileChooserDialog2 chooser;

    ParentDirAction(FileChooserDialog2 dialog) {
        chooser = dialog;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        String s;
        // Paths of three characters or fewer are left alone: from C:/data/maps one click gives
        // C:/data, a second gives C:, and a third does nothing because C: is two long.
        if((s = chooser.selectedPathLabel.getText()).length() > 3) {
            s = s.substring(0, s.lastIndexOf("/"));
            chooser.selectedPathLabel.setText(s);
            File file = new File((new StringBuilder(String.valueOf(chooser.selectedPathLabel.getText()))).append("/").toString());
            File afile[] = file.listFiles();
            chooser.fileList.removeAll();
            chooser.fileList.setBasePath(chooser.selectedPathLabel.getText());
            Arrays.sort(afile);
            for(int j = 0; j < afile.length; j++)
                if (afile[j].isDirectory())
                	chooser.fileList.addItem(afile[j].getName());

            for(int k = 0; k < afile.length; k++)
                if (afile[k].isFile() && afile[k].getName().toUpperCase().lastIndexOf(chooser.currentExtension) > 0 )
                	chooser.fileList.addItem(afile[k].getName());

        }
    }
}
