/*
 * Saves the current graph image as a BMP file at its current path. With no path the action does
 * nothing. A graph still named "New Graph" first asks for a path in a Save As dialog, and stops if
 * that returns null. After a successful write the title shows the path.
 */
package com.a.a.swingui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileOutputStream;

import javax.swing.JOptionPane;

import com.sun.media.jai.codecimpl.BMPImageEncoder;

final class SaveGraphListener implements ActionListener {

    private BoardFrame window;

    SaveGraphListener(BoardFrame window) {
        this.window = window;
    }

	public final void actionPerformed(ActionEvent ae) {
        FileChooserDialog2 fileChooser;
        // The path is read before the "New Graph" check, so a failed write restores that name.
        String oldPath = window.graphPath;
        if (window.graphPath == null) {
        	return;
        }
        // equals is only reached once the null check above has passed.
        if (window.graphPath.equals("New Graph")) {
          	fileChooser = new FileChooserDialog2(window, "Save As", true);
          	if (fileChooser.showDialog() == null) {
            	return;
          	}
          	window.graphPath = fileChooser.selectedPath;
        }
        window.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        try {
            // For a graph that was opened from a file, this overwrites that same file.
            FileOutputStream fileStream = new FileOutputStream(window.graphPath);
            BMPImageEncoder writer = new BMPImageEncoder(fileStream, null);
            writer.encode(window.graphImage.getRaster(), window.graphImage.getColorModel());
            fileStream.close();
        } catch (Exception e) {
            // Nothing was saved: the path goes back to what it was, so the next Save asks again.
            window.graphPath = oldPath;
            window.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            JOptionPane.showMessageDialog(window, "ERROR: " + e.getMessage());
            return;
        }
        window.setTitle(window.graphPath);
        window.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
}
