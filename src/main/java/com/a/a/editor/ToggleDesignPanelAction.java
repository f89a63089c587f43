package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToggleDesignPanelAction
    implements ActionListener
{
    private GraphEditor frame;

    ToggleDesignPanelAction(GraphEditor editor)
    {
        super();
        this.frame = editor;
    }

    /**
     * Hides the scale and selection panels, then toggles the design panel, so only one shows.
     */
    public final void actionPerformed(ActionEvent event)
    {
        GraphEditor editor = this.frame;
        editor.dupModeCombo.setVisible(false);
        editor.mirrorButtonsPanel.setVisible(false);
        editor.rotationPanel.setVisible(!editor.rotationPanel.isVisible());
    }
}
