package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls the static GraphEditor.openCodeToGraph(); the stored frame is not used.
 */
final class StaticResetAction
    implements ActionListener
{
    private GraphEditor frame;

    StaticResetAction(GraphEditor editor)
    {
        super();
        this.frame = editor;
    }

    public final void actionPerformed(ActionEvent event)
    {
        GraphEditor.openCodeToGraph();
    }
}
