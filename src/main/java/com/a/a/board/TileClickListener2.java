package com.a.a.board;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handle press of a button with index 2.
 */
final class TileClickListener2 implements ActionListener {
    private TilePanel owner;

    /**
     * Construct a listener for the given tile panel.
     * @param panel the associated tile panel
     */
    TileClickListener2(TilePanel panel) {
        this.owner = panel;
    }

    /**
     * React on the button press.
     * @param e the triggered event
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // Selects index 2, the bottom button, as mapped in TilePanel.selectTile.
        owner.selectTile((byte)2);
    }
}
