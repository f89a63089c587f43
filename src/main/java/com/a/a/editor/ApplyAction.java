package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu handler that forwards to the frame's own zoomIn().
 */
final class ApplyAction
    implements ActionListener
{
    private GraphEditor frame;

    ApplyAction(GraphEditor editor)
    {
        super();
        this.frame = editor;
    }

    public final void actionPerformed(ActionEvent event)
    {
        frame.zoomIn();
    }
}
