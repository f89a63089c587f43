/*
 * Double-click handler for the chooser's file list that descends into a folder. It joins the path
 * label and the clicked name with a slash and, if that is a directory that can be listed, makes it
 * the new path. It then refills the list with the sorted sub-folders, then the sorted files whose
 * names contain currentExtension. Single clicks and double-clicks on files do nothing.
 */
package com.a.a.swingui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Arrays;

final class DirectoryOpenListener2 extends MouseAdapter {
    private FileChooserDialog2 chooser;

    DirectoryOpenListener2(FileChooserDialog2 dialog) {
        chooser = dialog;
    }

    public final void mousePressed(MouseEvent mouseevent) {
        // The first press of a double-click has a count of 1 and is ignored, so only the second
        // press acts, and only with an entry selected.
        if(chooser.fileList.getSelectedIndex() >= 0 && mouseevent.getClickCount() == 2) {
            String s = (String) chooser.fileList.getSelectedValue();
            // A path label C:/data and a clicked entry maps give the candidate C:/data/maps.
            File file = new File((new StringBuilder(String.valueOf(chooser.selectedPathLabel.getText()))).append("/").append(s).toString());
            if(file.isDirectory()) {
                // An unreadable folder lists as null and leaves the path and the list as they were.
                File files[] = file.listFiles();
                if(files == null)
                    return;
                chooser.selectedPathLabel.setText((new StringBuilder(String.valueOf(chooser.selectedPathLabel.getText()))).append("/").append(s).toString());
                // The list is cleared and rebased before refilling, so no entry from the previous
                // folder remains.
                chooser.fileList.removeAll();
                chooser.fileList.setBasePath(chooser.selectedPathLabel.getText());
                // One sort serves both passes, so folders come first and each group keeps File
                // order.
                Arrays.sort(files);
                for(int i = 0; i < files.length; i++)
                    if (files[i].isDirectory())
                    	chooser.fileList.addItem(files[i].getName());

                // indexOf > 0 only needs the extension after the first character of the uppercased
                // name, not at its end.
                for(int j = 0; j < files.length; j++)
                    if(files[j].isFile() && files[j].getName().toUpperCase().indexOf(chooser.currentExtension) > 0 )
                    	chooser.fileList.addItem(files[j].getName());

            }
        }
    }
}
