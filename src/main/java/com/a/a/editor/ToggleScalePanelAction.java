/*
 * Hides the rotation panel and mirror buttons and flips the duplicate-mode combo; the move-buttons
 * panel is left as it is.
 */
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

    public final void actionPerformed(ActionEvent event)
    {
        this.frame.rotationPanel.setVisible(false);
        this.frame.mirrorButtonsPanel.setVisible(false);
        this.frame.dupModeCombo.setVisible(!this.frame.dupModeCombo.isVisible());
    }
}
