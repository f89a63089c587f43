/*
 * List cell renderer that draws every value as a folder, using the open-folder icon on selected
 * rows and the closed one elsewhere, with blue-on-white selection colours.
 */
package com.a.a.swingui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

final class FolderCellRenderer extends JLabel implements ListCellRenderer  {

	 // Set icons
    private static ImageIcon dirIcon = new ImageIcon(ItemList.class.getResource("/img/dir.jpg"));
    /**
     * Both icons are static, so they are loaded once through ItemList's class and shared by all
     * instances.
     */
    private static ImageIcon openDirIcon = new ImageIcon(ItemList.class.getResource("/img/diropen.jpg"));
	
    public FolderCellRenderer() {
        setOpaque(true);
    }

	public final Component getListCellRendererComponent(JList list,
			Object value, int index, boolean isSelected, boolean cellHasFocus) {
		
		setText(value.toString());
		
		setBackground(isSelected ? Color.blue : Color.white);
		setForeground(isSelected ? Color.white : Color.black);
		
		// The icon follows selection, not the item, so only selected folders appear open.
		setIcon(isSelected ?  openDirIcon : dirIcon);
		
		return this;
	}

}
