/*
 * Hides the rotation panel and duplicate-mode combo and flips the mirror-buttons panel; the
 * move-buttons panel is left as it is.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToggleSelectionPanelAction
    implements ActionListener
{
    private GraphEditor frame;

    ToggleSelectionPanelAction(GraphEditor editor)
    {
        super();
        this.frame = editor;
    }

    public final void actionPerformed(ActionEvent event)
    {
        this.frame.rotationPanel.setVisible(false);
        this.frame.dupModeCombo.setVisible(false);
        this.frame.mirrorButtonsPanel.setVisible(!this.frame.mirrorButtonsPanel.isVisible());
    }
}
