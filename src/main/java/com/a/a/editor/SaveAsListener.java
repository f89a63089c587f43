/*
 * Save As for the current graph; nothing happens when graphTitle reads "null" in any letter case.
 * A FileChooserDialog2 supplies the path, extension and file type. Type index 0 saves a BMP at
 * once, while any other index asks a YesNoDialog first and saves a JPEG only on yes. A successful
 * save makes the path the new graphTitle. Temp files are cleared once the chooser returns a
 * choice, even when the JPEG prompt is declined, and a wait cursor covers the work.
 */
package com.a.a.editor;

import com.a.a.swingui.FileChooserDialog2;
import com.a.a.swingui.YesNoDialog;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveAsListener implements ActionListener {
    private GraphEditor owner;

    SaveAsListener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        if (!owner.graphTitle.toUpperCase().equals("NULL")) {
            new String(owner.graphTitle);
            FileChooserDialog2 chooser = new FileChooserDialog2(owner, "Save As", true);
            if (chooser.showDialog() != null) {
                owner.imageExtension = chooser.getExtension();
                String path = chooser.getSelectedPath();
                owner.saveFormat = chooser.getFileTypeIndex();
                owner.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                if (owner.saveFormat == 0) {
                    if (owner.graphModel.saveBmp(path)) {
                        owner.graphTitle = path;
                    }
                    owner.setTitle(owner.graphTitle);
                } else {
                    YesNoDialog d = new YesNoDialog(owner);
                    if (d.ask()) {
                        if (owner.graphModel.saveJpeg(path)) {
                            owner.graphTitle = path;
                        }
                        owner.setTitle(owner.graphTitle);
                    }
                }
                GraphEditor.clearTempFiles();
                owner.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        }
    }
}
