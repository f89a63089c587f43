/*
 * List cell renderer that joins each value to basePath, checks the resulting file on disk, and
 * shows a folder icon for directories and a file icon otherwise, with blue selection highlighting.
 */
package com.a.a.swingui;

import java.awt.Color;
import java.awt.Component;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

class FileCellRenderer extends JLabel implements ListCellRenderer {

	 // Set icons
    private static ImageIcon fileIcon = new ImageIcon(FileCellRenderer.class.getResource("/img/file.jpg"));
    private static ImageIcon dirIcon = new ImageIcon(FileCellRenderer.class.getResource("/img/dir.jpg"));
	
    /**
     * Read on every paint, so a change shows from the next repaint.
     */
    String basePath;
	public FileCellRenderer() {
        setOpaque(true);
    }

	public Component getListCellRendererComponent(JList list,
			Object value, int index, boolean isSelected, boolean cellHasFocus) {
		try {
			// Example: basePath "/data" and value "docs" give "/data/docs".
			File f = new File(basePath + "/" + value.toString());
			
			setText(value.toString());
			
			setBackground( isSelected ? Color.blue : Color.white);
			setForeground( isSelected ? Color.white : Color.black);
			
			// The disk is checked on each paint, and a path that doesn't exist gets the file icon.
			setIcon( f.isDirectory() ?  dirIcon : fileIcon);
			
		} catch (Exception ex) {}

		return this;
	}

}
