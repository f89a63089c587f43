package com.a.a.board;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles pressing of button 0.
 */
final class TileClickListener0 implements ActionListener {
    private TilePanel owner;
    /**
     * Construct a tile click listener for a specific panel.
     * @param panel the tile panel associated with this listener
     */
    TileClickListener0(TilePanel panel) {
        this.owner = panel;
    }

    /**
     * Reacts to a button press
     * @param e the triggered event
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // Selects index 0, the center button, as mapped in TilePanel.selectTile.
        owner.selectTile((byte)0);
    }
}
