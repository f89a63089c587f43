package com.a.a.board;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handle pressing of a button with index 3.
 */
final class FillClickListener3 implements ActionListener {

    private FillPickerPanel owner;

    /**
     * Construct an association with a specific fill picker panel.
     * @param panel the associated fill picker panel.
     */
    FillClickListener3(FillPickerPanel panel) {
        this.owner = panel;
    }

    /**
     * React to pressing of a button.
     * @param e the event parameter.
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // Selects fill 3. The value must match a case in FillPickerPanel.selectFill, or no border
        // changes.
        owner.selectFill(3);
    }

}
