/*
 * Calls the editor frame's nudgeSelection with 1 on every action; the sibling listeners pass 2, 3
 * and 4.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Tool1Listener implements ActionListener {
        private GraphEditor frame;
        Tool1Listener(GraphEditor frame) {
            this.frame = frame;
        }

        public final void actionPerformed(ActionEvent e) {
            frame.nudgeSelection(1);
        }

    }
