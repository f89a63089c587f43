package com.a.a.board;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handle default button pressing.
 */
final class SetDefaultListener2 implements ActionListener {

    private FillPickerPanel owner;

    /**
     * Construct an association with a specific fill picker panel.
     * @param panel the associated fill picker panel
     */
    SetDefaultListener2(FillPickerPanel panel) {
        this.owner = panel;
    }

    /**
     * Resets the selection to the first fill.
     * @param e the event parameter
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // The default is fill 1, the same as the initial fillIndex in FillPickerPanel. Changing
        // one without the other makes the two disagree.
        owner.selectFill(1);
    }

}
