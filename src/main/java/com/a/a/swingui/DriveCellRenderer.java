/*
 * List cell renderer that shows each value's text with one shared drive icon, painting selected
 * rows white on blue and the others black on white.
 */
package com.a.a.swingui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

class DriveCellRenderer extends JLabel implements ListCellRenderer {

	 // Set icons
    private static ImageIcon driveIcon = new ImageIcon(DriveCellRenderer.class.getResource("/img/drive.jpg"));
	
    public DriveCellRenderer() {
        // Without opaque, a JLabel would not fill the per-cell background colour.
        setOpaque(true);
    }

	public Component getListCellRendererComponent(JList list,
			Object value, int index, boolean isSelected, boolean cellHasFocus) {
		
		setText(value.toString());
		
		setBackground(isSelected ? Color.blue : Color.white);
		setForeground(isSelected ? Color.white : Color.black);
		
		setIcon(driveIcon);
		// One label instance serves every cell, so each call resets all of its properties.
		return this;
	}

}
