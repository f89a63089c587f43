package com.a.a.board;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handle pressing of the button with index 1.
 */
final class FillClickListener1 implements ActionListener {

    private FillPickerPanel owner;

    /**
     * Construct an association with a specific fill picker panel.
     * @param panel the associated fill picker panel.
     */
    FillClickListener1(FillPickerPanel panel) {
        this.owner = panel;
    }

    /**
     * React to the pressing of the button with index 1.
     * @param e the event parameter.
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // Selects fill 1. The value must match a case in FillPickerPanel.selectFill, or no border
        // changes.
        owner.selectFill(1);
    }

}
