/*
 * Hides the duplicate-mode combo and mirror buttons and flips the rotation panel; the move-buttons
 * panel is left as it is.
 */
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

    public final void actionPerformed(ActionEvent event)
    {
        this.frame.dupModeCombo.setVisible(false);
        this.frame.mirrorButtonsPanel.setVisible(false);
        this.frame.rotationPanel.setVisible(!this.frame.rotationPanel.isVisible());
    }
}
