package com.a.a.board;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles pressing of button with index 6.
 */
final class TileClickListener6 implements ActionListener {
    private TilePanel owner;

    /**
     * Construct a listener for the given tile panel.
     * @param panel the associated tile panel
     */
    TileClickListener6(TilePanel panel) {
        this.owner = panel;
    }

    /**
     * React to the pressing of this button
     * @param e the triggered event
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // Selects index 6, the bottom-left button, as mapped in TilePanel.selectTile.
        owner.selectTile((byte)6);
    }
}
