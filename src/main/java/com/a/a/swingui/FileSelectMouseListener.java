/*
 * Copies the file list's selected value into the chooser's name field on each mouse press, where
 * the save action reads it.
 */
package com.a.a.swingui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class FileSelectMouseListener extends MouseAdapter {
    private FileChooserDialog2 chooser;

    FileSelectMouseListener(FileChooserDialog2 dialog) {
        chooser = dialog;
    }

    public final void mousePressed(MouseEvent mouseevent) {
        chooser.fileNameField.setText((String)chooser.fileList.getSelectedValue());
    }
}
