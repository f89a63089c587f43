package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;

final class ParentDirAction implements ActionListener {
    private FileChooserDialog2 chooser;

    ParentDirAction(FileChooserDialog2 i) {
        chooser = i;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        FileChooserDialog2 filechooserdialog;
        String s;
        // Labels of three characters or fewer are left as they are. "C:/data/maps" becomes
        // "C:/data".
        if((s = (filechooserdialog = chooser).selectedPathLabel.getText()).length() > 3) {
            int i;
            // The path must contain "/", because lastIndexOf returns -1 otherwise and substring
            // throws.
            s = s.substring(0, i = s.lastIndexOf("/"));
            filechooserdialog.selectedPathLabel.setText(s);
            File file = new File((new StringBuilder(String.valueOf(filechooserdialog.selectedPathLabel.getText()))).append("/").toString());
            File afile[] = file.listFiles();
            filechooserdialog.fileList.removeAll();
            filechooserdialog.fileList.setBasePath(filechooserdialog.selectedPathLabel.getText());
            Arrays.sort(afile);
            for(int j = 0; j < afile.length; j++)
                if (afile[j].isDirectory())
                	filechooserdialog.fileList.addItem(afile[j].getName());

            for(int k = 0; k < afile.length; k++)
                if (afile[k].isFile() && afile[k].getName().toUpperCase().lastIndexOf(filechooserdialog.currentExtension) > 0 )
                	filechooserdialog.fileList.addItem(afile[k].getName());

        }
    }
}
