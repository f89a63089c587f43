/*
 * Hides the duplicate-mode combo, mirror buttons and rotation panels and flips the move-buttons
 * panel, so when that panel turns on it shows alone among these four.
 */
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

    public final void actionPerformed(ActionEvent event)
    {
        this.frame.dupModeCombo.setVisible(false);
        this.frame.mirrorButtonsPanel.setVisible(false);
        this.frame.rotationPanel.setVisible(false);
        this.frame.moveButtonsPanel.setVisible(!this.frame.moveButtonsPanel.isVisible());
    }
}
