package com.a.a.board;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This listener is bound to both fields of <i>ViewContainer</i>.
 * @see ViewContainer
 */
final class ResolutionEnterListener
    implements ActionListener
{
    private ViewContainer container;

    ResolutionEnterListener(ViewContainer container)
    {
        this.container = container;
    }

    /**
     * Invoked when the user presses Enter in a resolution field.
     *
     * @param e Action event
     */
    @Override
    public final void actionPerformed(ActionEvent e)
    {
        container.applyFields();
    }
}
