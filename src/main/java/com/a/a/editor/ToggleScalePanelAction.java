package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToggleScalePanelAction
    implements ActionListener
{
    private GraphEditor frame;

    ToggleScalePanelAction(GraphEditor editor)
    {
        super();
        this.frame = editor;
    }

    /**
     * Scale, selection and design panels are mutually exclusive: hide the other two, then toggle
     * this one.
     */
    public final void actionPerformed(ActionEvent event)
    {
        GraphEditor editor = this.frame;
        editor.rotationPanel.setVisible(false);
        editor.mirrorButtonsPanel.setVisible(false);
        editor.dupModeCombo.setVisible(!editor.dupModeCombo.isVisible());
    }
}
