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
        this.frame.dupModeCombo.setVisible(false);
        this.frame.selectionPanel.setVisible(false);
        this.frame.graphDesignPanel.setVisible(false);
        this.frame.graphCodePanel.setVisible(!this.frame.graphCodePanel.isVisible());
    }
}
