/*
 * Action listener that, on each event, clears the selection in the frame's graph view; it keeps no
 * state beyond the frame.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FlipAction
    implements ActionListener
{
    private GraphEditor frame;

    FlipAction(GraphEditor editor)
    {
        super();
        this.frame = editor;
    }

    public final void actionPerformed(ActionEvent event)
    {
        frame.graphView.clearSelection();
    }
}
