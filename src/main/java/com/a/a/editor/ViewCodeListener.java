/*
 * Opens a CodeViewer on the current sourceImage with the printer job, page format, label and
 * header settings stored in the editor; these fields stay null until initializePrinter and
 * setHeaders have run.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ViewCodeListener implements ActionListener
{
	private GraphEditorFrame editor;

	ViewCodeListener(GraphEditorFrame _editor)
	{
		editor = _editor;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent)
	{
		CodeViewer codeviewer = new CodeViewer(editor.printerJob, editor.pageFormat, editor.sourceImage, null, editor.viewerLabel);
		codeviewer.setHeaders(editor.graphTitle, editor.headerOption, editor.headerText, editor.footerText, editor.pageNumOption);
		codeviewer.display();

	}
}
