/*
 * Flips the visibility of the frame's edit-selection pad on each event, leaving every other panel
 * as it is.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToggleMotifPanelAction
    implements ActionListener
{
    private GraphEditor frame;

    ToggleMotifPanelAction(GraphEditor editor)
    {
        super();
        this.frame = editor;
    }

    public final void actionPerformed(ActionEvent event)
    {
        this.frame.editSelectionPad.setVisible(!this.frame.editSelectionPad.isVisible());
    }
}
