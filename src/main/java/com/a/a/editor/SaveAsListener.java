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
        GraphEditor a = owner;
        // A title equal to "null" in any letter case skips the dialog entirely.
        if (!a.graphTitle.toUpperCase().equals("NULL")) {
            new String(a.graphTitle);
            FileChooserDialog2 c = new FileChooserDialog2(a, "Save As", true);
            if (c.showDialog() != null) {
                // imageExtension and saveFormat are updated even if the JPEG save is later
                // declined.
                a.imageExtension = c.getExtension();
                String t = c.getSelectedPath();
                a.saveFormat = c.getFileTypeIndex();
                a.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                // Index 0 saves as BMP at once; any other index asks yes or no first and saves
                // JPEG only on yes.
                if (a.saveFormat == 0) {
                    if (a.graphModel.saveBmp(t)) {
                        a.graphTitle = t;
                    }
                    a.setTitle(a.graphTitle);
                } else {
                    YesNoDialog d = new YesNoDialog(a);
                    if (d.ask()) {
                        if (a.graphModel.saveJpeg(t)) {
                            a.graphTitle = t;
                        }
                        a.setTitle(a.graphTitle);
                    }
                }
                // Temp files are cleared and the cursor restored even when the JPEG question is
                // declined.
                GraphEditor.clearTempFiles();
                a.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        }
    }
}
