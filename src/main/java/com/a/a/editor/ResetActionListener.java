/*
 * Each action on the attached control calls the frame's applyDupModeChoice; the event is not read
 * and nothing else is stored.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetActionListener implements ActionListener {
        private GraphEditor frame;

        ResetActionListener(GraphEditor frame) {
            this.frame = frame;
        }

        public final void actionPerformed(ActionEvent e) {
            frame.applyDupModeChoice();
        }

    }
