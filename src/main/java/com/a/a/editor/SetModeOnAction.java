/*
 * Action listener that sets the frame's graph view to view mode 1 on each event; SetModeOffAction
 * passes 0 instead.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SetModeOnAction
    implements ActionListener
{
    private GraphEditor frame;

    SetModeOnAction(GraphEditor editor)
    {
        super();
        this.frame = editor;
    }

    public final void actionPerformed(ActionEvent event)
    {
        this.frame.graphView.setViewMode((byte)1);
    }
}
