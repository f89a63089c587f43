/*
 * List cell renderer that shows only each value's text, with no icon, drawing selected rows red on
 * yellow and the others black on white.
 */
package com.a.a.swingui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

class HighlightCellRenderer extends JLabel implements ListCellRenderer {

	// Icons are loaded but not shown by this renderer
    private static ImageIcon fileIcon = new ImageIcon(HighlightCellRenderer.class.getResource("/img/file.jpg"));
    private static ImageIcon dirIcon = new ImageIcon(HighlightCellRenderer.class.getResource("/img/dir.jpg"));
	
	public HighlightCellRenderer() {
        // Opaque, so the yellow or white background is actually filled in.
        setOpaque(true);
    }

	public Component getListCellRendererComponent(JList list,
			Object value, int index, boolean isSelected, boolean cellHasFocus) {
		// A null value throws inside toString and the exception is swallowed, so the label keeps
		// the text and colours of the cell painted before it.
		try {
			setText(value.toString());
			
			setBackground( isSelected ? Color.yellow : Color.white);
			setForeground( isSelected ? Color.red : Color.black);
			
		} catch (Exception ex) {}

		return this;
	}

}
