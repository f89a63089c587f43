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

    /**
     * Visibility follows the menu item's state, so the status bar and the item stay in step.
     */
    public final void actionPerformed(ActionEvent event)
    {
        GraphEditor editor = this.frame;
        if(editor.statusBarItem.isSelected())
            editor.statusPanel.setVisible(true);
        else
            editor.statusPanel.setVisible(false);
    }
}
