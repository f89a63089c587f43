package com.a.a.board;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handle pressing of button with index 5.
 */
final class TileClickListener5 implements ActionListener {
    private TilePanel owner;
    /**
     * Construct a listener for the given tile panel.
     * @param panel the associated tile panel
     */
    TileClickListener5(TilePanel panel) {
        this.owner = panel;
    }
    /**
     * React to pressing of this button
     * @param e the triggered event
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // Selects index 5, the top-left button, as mapped in TilePanel.selectTile.
        owner.selectTile((byte)5);
    }
}
