/*
 * Action listener that, on each event, calls redo() on the frame's graph view; it keeps no state
 * beyond the frame.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PageResetAction
    implements ActionListener
{
    private GraphEditor frame;

    PageResetAction(GraphEditor editor)
    {
        super();
        this.frame = editor;
    }

    public final void actionPerformed(ActionEvent event)
    {
        this.frame.graphView.redo();
    }
}
