/*
 * Each action on the attached control calls the editor frame's newGraph method; the event itself
 * is not used and no state is kept.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshListener implements ActionListener {
        private GraphEditor frame;

        RefreshListener(GraphEditor frame) {
            this.frame = frame;
        }

        public final void actionPerformed(ActionEvent e) {
            frame.newGraph();
        }

    }
