/*
 * Shows or hides the frame's status panel to match the status-bar menu item, reading the item's
 * state after the click so the panel follows its check mark.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FooterToggleAction
    implements ActionListener
{
    private GraphEditor frame;

    FooterToggleAction(GraphEditor editor)
    {
        super();
        this.frame = editor;
    }

    public final void actionPerformed(ActionEvent event)
    {
        if(frame.statusBarItem.isSelected())
            frame.statusPanel.setVisible(true);
        else
            frame.statusPanel.setVisible(false);
    }
}
