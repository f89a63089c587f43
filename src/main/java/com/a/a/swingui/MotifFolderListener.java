package com.a.a.swingui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Arrays;

final class MotifFolderListener
    extends MouseAdapter {

    private GraphHistoryDialog dialog;

    MotifFolderListener(GraphHistoryDialog dl) {
        dialog = dl;
    }

    @Override
    public final void mouseReleased(MouseEvent me) {
        // Does nothing while no folder is selected in the list.
        if (dialog.motifList.getSelectedIndex() >= 0) {
            String selectedFolder = dialog.motifRoot + "/" + (String) dialog.motifList.getSelectedValue();
            File dir = new File(selectedFolder);
            File[] children = dir.listFiles();
            // A folder that is gone or unreadable lists as null and leaves the dialog as it was.
            if (children == null)
                return;
            dialog.motifFiles.removeAllElements();
            // Files sort by pathname, so thumbnails follow name order. Only regular files are
            // added, as full paths that loadImage can open.
            Arrays.sort(children);
            for (int i = 0; i < children.length; i++) {
                if (children[i].isFile())
                    dialog.motifFiles.addElement(selectedFolder + "/" + children[i].getName());
            }
            // A newly chosen folder opens at its first page.
            dialog.pageOffset = 0;
            dialog.refreshThumbnails();
            dialog.totalFilesLabel.setText("Total Motif: " + dialog.motifFiles.size());
        }
    }
}
