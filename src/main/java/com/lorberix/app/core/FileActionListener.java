/*
 * Routes file commands, matched exactly by action-command string, to empty public hook methods
 * that a subclass can override to give them behaviour.
 */
package com.lorberix.app.core;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class FileActionListener implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
		String c;
		
		// Matching is case-sensitive; a null command throws NullPointerException here, and any
		// unmatched command is ignored.
		if ((c = e.getActionCommand()).equals("new")) {
			onNew();
		}else if (c.equals("open")) {
			onOpen();
		}else if (c.equals("openimage")) {
			onOpenImage();			
		}else if (c.equals("save")) {
			onSave();			
		}else if (c.equals("close")) {
			onClose();
		}else if (c.equals("print")) {
			onPrint();
		}else if (c.equals("printdesign")) {
			onPrintDesign();
		}else if (c.equals("addmotif")) {
			onAddMotif();	
		}else if (c.equals("loadmotif")) {
			onLoadMotif();	
		}
	}
	
	/**
	 * Each hook does nothing by default, so the listener alone has no effect.
	 */
	public void onNew() {}
	public void onOpen() {}
	public void onOpenImage() {}
	public void onSave() {}
	
	public void onClose() {}
	public void onPrint() {}
	public void onPrintDesign() {}
	public void onAddMotif() {}
	public void onLoadMotif() {}
}
