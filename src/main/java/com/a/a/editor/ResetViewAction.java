package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu handler that forwards to the frame's own zoomOut().
 */
final class ResetViewAction
    implements ActionListener
{
    private GraphEditor frame;

    ResetViewAction(GraphEditor editor)
    {
        super();
        this.frame = editor;
    }

    public final void actionPerformed(ActionEvent event)
    {
        this.frame.zoomOut();
    }
}
