/*
 * Closes the editor's code writer once the frame is disposed; any exception, including a null
 * printWriter before initializePrinter runs, is swallowed.
 */
package com.a.a.editor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseListener  extends WindowAdapter
{
	private GraphEditorFrame editor;

	WindowCloseListener(GraphEditorFrame editorFrame)
	{
		editor = editorFrame;
	}
	
	@Override
	public final void windowClosed(WindowEvent windowevent)
	{
		try
		{
			editor.printWriter.close();
		}
		catch(Exception _ex) { }
	}

}
