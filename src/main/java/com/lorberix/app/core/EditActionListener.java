/*
 * Routes edit commands, matched exactly by action-command string, to empty public hook methods
 * that a subclass can override to give them behaviour.
 */
package com.lorberix.app.core;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class EditActionListener implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
		String c;
		
		// Matching is case-sensitive, so "Undo" is ignored; a null command throws
		// NullPointerException here, and any unmatched command does nothing.
		if ((c = e.getActionCommand()).equals("undo")) {
			onUndo();
		}else if (c.equals("redo")) {
			onRedo();
		}else if (c.equals("cut")) {
			onCut();
		}else if (c.equals("copy")) {
			onCopy();
		}else if (c.equals("copyfromfile")) {
			onCopyFromFile();
		}else if (c.equals("copyweave")) {
			onCopyWeave();
		}else if (c.equals("paste")) {
			onPaste();
		}else if (c.equals("zoomin")) {
			onZoomIn();
		}else if (c.equals("zoomout")) {
			onZoomOut();
		}else if (c.equals("resize")) {
			onResize();
		}
	}
	
	/**
	 * Each hook does nothing by default, so a command has no effect unless its hook is overridden.
	 */
	public void onUndo() {}
	public void onRedo() {}
	
	public void onCut() {}
	public void onCopy() {}
	public void onCopyFromFile() {}
	public void onCopyWeave() {}
	public void onPaste() {}
	
	public void onZoomIn() {}
	public void onZoomOut() {}
	public void onResize() {}
}
