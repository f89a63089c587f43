/*
 * Shows or hides the frame's top panel to match the tool-bar menu item, read after the click so
 * the panel follows the item's check mark.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HeaderToggleAction
    implements ActionListener
{
    private GraphEditor frame;

    HeaderToggleAction(GraphEditor editor)
    {
        super();
        this.frame = editor;
    }

    public final void actionPerformed(ActionEvent event)
    {
        if(frame.toolBarItem.isSelected())
            frame.topPanel.setVisible(true);
        else
            frame.topPanel.setVisible(false);
    }
}
