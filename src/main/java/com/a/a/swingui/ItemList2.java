package com.a.a.swingui;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * a List with all the fields expected.
 * 
 */
public final class ItemList2 extends JList {

	/**
	 * getItem casts every element to String, so only strings belong in this model.
	 */
	DefaultListModel listModel = new DefaultListModel();
	JScrollPane scrollPane = null;
	private HighlightCellRenderer renderer = new HighlightCellRenderer();

	public ItemList2() {
		try {
			// The list lives inside this scroll pane; add scrollPane to a container to show it
			// with scrolling.
			scrollPane = new JScrollPane(this);
			this.setCellRenderer(renderer);
			this.setModel(listModel);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * to get an item.
	 * @param i index of the item to be get
	 */
	public String getItem(int i) {
		return (String) listModel.getElementAt(i);
	}

	/**
	 * to remove all elements from this list
	 */
	public void removeAll() {
		listModel.removeAllElements();
	}
}
