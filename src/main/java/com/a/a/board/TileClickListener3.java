package com.a.a.board;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Takes care of handling pressing of button with index 3.
 */
final class TileClickListener3 implements ActionListener {
    private TilePanel owner;
    /**
     * Construct a listener for the given tile panel.
     * @param panel the associated panel
     */
    TileClickListener3(TilePanel panel) {
        this.owner = panel;
    }
    /**
     * Reacts to the button press
     * @param e the triggered event
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // Selects index 3, the left button, as mapped in TilePanel.selectTile.
        owner.selectTile((byte)3);
    }
}
