/*
 * Loads an existing graph image. A modal file chooser provides a preview image and a path, which
 * become the window's image, path and title. The scroll bars are then reset to span the image. A
 * wait cursor is shown while the action runs.
 */
package com.a.a.swingui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenGraphListener2 implements ActionListener {

    private BoardFrame window;

    OpenGraphListener2(BoardFrame window) {
        this.window = window;
    }

    public final void actionPerformed(ActionEvent ae) {
        window.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        FileChooserDialog fileChooser = new FileChooserDialog(window, "Open Graph", true, (byte) 0);
        // The graph is replaced only when showDialog returns true; otherwise the current image and
        // path stay as they were.
        if (fileChooser.showDialog()) {
        	window.graphImage = null;
            window.graphImage = fileChooser.previewImage;
            window.graph.setImage(window.graphImage);
            window.graphPath = fileChooser.selectedPath;
            window.setTitle(window.graphPath);
            window.verticalScrollBar.setMinimum(0);
            // The scroll maxima are read from the new image, so they must be set after graphImage
            // has been replaced.
            window.verticalScrollBar.setMaximum(window.graphImage.getHeight());
            window.verticalScrollBar.setValue(0);
            window.horizontalScrollBar.setMinimum(0);
            window.horizontalScrollBar.setMaximum(window.graphImage.getWidth());
            window.horizontalScrollBar.setValue(0);
            window.graph.repaint();
        }
        // This line runs whether or not a file was chosen, and puts back the normal cursor.
        window.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
}
