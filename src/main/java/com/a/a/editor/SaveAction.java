/*
 * Action listener that, on each event, calls openGraph() on the GraphEditor it was built with; it
 * keeps no other state.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveAction
    implements ActionListener
{
    private GraphEditor frame;

    SaveAction(GraphEditor editor)
    {
        super();
        this.frame = editor;
    }

    public final void actionPerformed(ActionEvent event)
    {
        this.frame.openGraph();
    }
}
