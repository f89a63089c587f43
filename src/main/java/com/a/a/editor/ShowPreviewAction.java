/*
 * Action listener bound to one GraphEditor: the constructor stores the frame and each event runs
 * one call on it, with no state of its own.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu handler that forwards to the frame's showRotateDialog().
 */
final class ShowPreviewAction
    implements ActionListener
{
    private GraphEditor frame;

    ShowPreviewAction(GraphEditor editor)
    {
        super();
        this.frame = editor;
    }

    public final void actionPerformed(ActionEvent event)
    {
        this.frame.showRotateDialog();
    }
}
