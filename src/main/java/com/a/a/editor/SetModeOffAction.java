/*
 * Action listener that sets the frame's graph view to view mode 0 on each event; SetModeOnAction
 * passes 1 instead.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SetModeOffAction
    implements ActionListener
{
    private GraphEditor frame;

    SetModeOffAction(GraphEditor editor)
    {
        super();
        this.frame = editor;
    }

    public final void actionPerformed(ActionEvent event)
    {
        this.frame.graphView.setViewMode((byte)0);
    }
}
