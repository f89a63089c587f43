/*
 * JList of strings with its own DefaultListModel, drawn by a FileCellRenderer that joins each
 * entry to a base path to choose a folder or file icon.
 */
package com.a.a.swingui;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;

public final class FileBrowserList extends JList {

	private DefaultListModel model = new DefaultListModel();
	JScrollPane scrollPane;
	
	private FileCellRenderer renderer = new FileCellRenderer();
	
	public FileBrowserList() {
		try {
			scrollPane = new JScrollPane(this);
			setCellRenderer(renderer);
			setModel(model);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public final void addItem(String item) {
		model.add(model.size(),item);
	}
	
	/**
	 * Until this is set, an entry resolves to "null/<entry>", which is not a directory, so it gets
	 * the file icon.
	 */
	public final void setBasePath(String path) {
		renderer.basePath = path;
	}
	

	/**
	 * Overrides Container.removeAll so it clears list entries rather than child components.
	 */
	public final void removeAll() {
		model.removeAllElements();
	}

}
