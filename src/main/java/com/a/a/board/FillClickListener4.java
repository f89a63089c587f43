package com.a.a.board;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handle pressing of the button with index 4.
 */
final class FillClickListener4 implements ActionListener {

    private FillPickerPanel owner;

    /**
     * Construct an association with a specific fill picker panel.
     * @param panel the associated fill picker panel.
     */
    FillClickListener4(FillPickerPanel panel) {
        this.owner = panel;
    }

    /**
     * React to pressing of a button.
     * @param e the event parameter.
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // Selects fill 4. The value must match a case in FillPickerPanel.selectFill, or no border
        // changes.
        owner.selectFill(4);
    }

}
