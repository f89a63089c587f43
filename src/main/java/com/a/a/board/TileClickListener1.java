package com.a.a.board;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This listener will respond to pressing a button with index 1.
 */
final class TileClickListener1 implements ActionListener {
    private TilePanel owner;

    /**
     * Construct a listener for the given tile panel.
     * @param panel the associated tile panel
     */
    TileClickListener1(TilePanel panel) {
        this.owner = panel;
    }
    /**
     * Reacts to a button press.
     * @param e the triggered event
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // Selects index 1, the top button, as mapped in TilePanel.selectTile.
        owner.selectTile((byte)1);
    }
}
