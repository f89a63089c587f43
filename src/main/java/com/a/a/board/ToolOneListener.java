package com.a.a.board;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This listener is bound to <i>toolButton1</i> in <i>ToolPalette</i>.
 * @see ToolPalette
 */
final class ToolOneListener
    implements ActionListener
{
    private ToolPalette palette;

    ToolOneListener(ToolPalette palette)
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
        // Selects tool 1, which moves the yellow border to toolButton1 and turns the other three
        // blue.
        palette.setSelectedTool(1);
    }
}
