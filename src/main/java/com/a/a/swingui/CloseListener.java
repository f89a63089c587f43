/*
 * Closes the board window by hiding the frame and then disposing it, which releases its native
 * resources.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseListener implements ActionListener {

    private BoardFrame window;

    CloseListener(BoardFrame window) {
        this.window = window;
    }

    public final void actionPerformed(ActionEvent ae) {
        window.setVisible(false);
        window.dispose();
    }
}
