package com.a.a.board;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A listener to handle pressing of button with index 4.
 */
final class TileClickListener4 implements ActionListener {
    private TilePanel owner;
    /**
     * Construct a listener for the given tile panel.
     * @param panel the associated tile panel
     */
    TileClickListener4(TilePanel panel) {
        this.owner = panel;
    }

    /**
     * React to pressing of the button.
     * @param e the triggered event
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // Selects index 4, the right button, as mapped in TilePanel.selectTile.
        owner.selectTile((byte)4);
    }
}
