/*
 * JList of strings with its own DefaultListModel, drawn by a FolderCellRenderer, so each entry
 * shows as a folder that opens when selected.
 */
package com.a.a.swingui;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;

public class ItemList extends JList {

	private DefaultListModel model = new DefaultListModel();
	JScrollPane scrollPane;
	
	public ItemList() {
		try {
			scrollPane = new JScrollPane(this);
			setCellRenderer(new FolderCellRenderer());
			setModel(model);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public final void addItem(String item) {
		// Appends at the end, and duplicate strings are kept.
		model.add(model.size(),item);
	}
	
	/**
	 * Clears list entries, not child components as Container.removeAll would.
	 */
	public void removeAll() {
		model.removeAllElements();
	}

}
