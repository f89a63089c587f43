package com.a.a.board;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This listener is bound to <i>toolButton4</i> in <i>ToolPalette</i>.
 * @see ToolPalette
 */
final class ToolFourListener
    implements ActionListener
{
    private ToolPalette palette;

    ToolFourListener(ToolPalette palette)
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
        palette.setSelectedTool(4);
    }
}
