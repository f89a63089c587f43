package com.a.a.board;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles pressing of button with index 8
 */
final class TileClickListener8 implements ActionListener {
    private TilePanel owner;

    /**
     * Construct a listener for the given tile panel.
     * @param panel the associated tile panel
     */
    TileClickListener8(TilePanel panel) {
        this.owner = panel;
    }
    /**
     * React to the pressing of this button
     * @param e the triggered event
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // Selects index 8, the bottom-right button, as mapped in TilePanel.selectTile.
        owner.selectTile((byte)8);
    }
}
