package com.a.a.editor;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

final class HorizontalScrollListener implements AdjustmentListener
{

	private GraphEditorFrame editor;

	HorizontalScrollListener(GraphEditorFrame _editor) 
	{
		this.editor = _editor;
	}

	@Override
	public final void adjustmentValueChanged(AdjustmentEvent adjustmentevent)
	{
		// Both bars trigger the same call: columnScrollBar supplies the column and rowScrollBar
		// the row.
		editor.scrollTo(editor.columnScrollBar.getValue(), editor.rowScrollBar.getValue());
	}

}
