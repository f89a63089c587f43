package com.a.a.board;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This listener is bound to <i>setDefaultButton</i> in <i>ToolPalette</i>.
 * @see ToolPalette
 */
final class SetDefaultListener
    implements ActionListener
{
    private ToolPalette palette;

    SetDefaultListener(ToolPalette palette)
    {
        this.palette = palette;
    }

    /**
     * Invoked when user clicks the button.
     *
     * @param e Action event
     */
    @Override
    public final void actionPerformed(ActionEvent e)
    {
        // Tool 4 is the palette's initial value, so this restores the default.
        palette.setSelectedTool(4);
    }
}
