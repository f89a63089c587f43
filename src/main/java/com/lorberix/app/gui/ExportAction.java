/*
 * Opens a ColorPaletteWindow built from the owning WeaveEditorFrame and that frame's colorButton,
 * then displays it; the action event itself is not read.
 */
package com.lorberix.app.gui;

import com.a.a.swingui.ColorPaletteWindow;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExportAction implements ActionListener
{
	ExportAction(WeaveEditorFrame owner)
	{
		this.owner = owner;
	}

	//------------------------------------------------------------------
	
	private WeaveEditorFrame owner;

	//------------------------------------------------------------------
	
	public final void actionPerformed(ActionEvent ae)
	{
		ColorPaletteWindow colorPalette = new ColorPaletteWindow(owner, owner.colorButton);
		colorPalette.display();
	}
}
