/*
 * Calls the editor frame's nudgeSelection with 4 on every action, as the sibling listeners do with
 * 1, 2 and 3.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Tool4Listener implements ActionListener {
        private GraphEditor frame;

        Tool4Listener(GraphEditor frame) {
            this.frame = frame;
        }

        public final void actionPerformed(ActionEvent e) {
            frame.nudgeSelection(4);
        }

    }
