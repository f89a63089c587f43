package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToggleCodePanelAction
    implements ActionListener
{
    private GraphEditor frame;

    ToggleCodePanelAction(GraphEditor editor)
    {
        super();
        this.frame = editor;
    }

    /**
     * Hides the scale, selection and design panels, then toggles the code panel.
     */
    public final void actionPerformed(ActionEvent event)
    {
        GraphEditor editor = this.frame;
        editor.dupModeCombo.setVisible(false);
        editor.mirrorButtonsPanel.setVisible(false);
        editor.rotationPanel.setVisible(false);
        editor.moveButtonsPanel.setVisible(!editor.moveButtonsPanel.isVisible());
    }
}
