/*
 * Writes the current graph image as a BMP file to a path picked in a Save As dialog. With no graph
 * path the action does nothing. On success the new path becomes the window's path and title. On
 * failure the earlier path is restored and the error message is shown.
 */
package com.a.a.swingui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileOutputStream;

import javax.swing.JOptionPane;

import com.sun.media.jai.codecimpl.BMPImageEncoder;

final class SaveAsListener implements ActionListener {

    private BoardFrame window;

    SaveAsListener(BoardFrame window) {
        this.window = window;
    }

	public final void actionPerformed(ActionEvent ae) {
        if (window.graphPath == null) {
        	return;
		}
        // The current path is kept so that a failed write can put it back.
        String oldPath = new String(window.graphPath);
       	FileChooserDialog2 fileChooser = new FileChooserDialog2(window, "Save As", true);
        // Nothing is written and nothing changes when showDialog returns null.
        if (fileChooser.showDialog() != null) {
        	// The new path stays in graphPath once written, so later plain saves go to it.
        	window.graphPath = fileChooser.selectedPath;
        	window.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        	try {
        		// The file is opened at graphPath, which already holds the newly chosen path.
        		FileOutputStream fileStream = new FileOutputStream(window.graphPath);
        		BMPImageEncoder writer = new BMPImageEncoder(fileStream, null);
        		writer.encode(window.graphImage.getRaster(), window.graphImage.getColorModel());
        		fileStream.close();
        	} catch (Exception ee) {
        		// The cursor is reset before the message box so the error is not shown under a
        		// wait cursor.
        		window.graphPath = oldPath;
        		window.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        		JOptionPane.showMessageDialog(window, "ERROR: " + ee.getMessage());
        		return;
        	}
        	window.setTitle(window.graphPath);
        	window.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }
}
