/*
 * Routes the window-closing event to the editor frame's confirmExit and does nothing else; whether
 * the window then closes is left to that method.
 */
package com.a.a.editor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class FrameCloseListener extends WindowAdapter {
        private GraphEditor frame;

        FrameCloseListener(GraphEditor frame) {
            super();
            this.frame = frame;   
        }

        public final void windowClosing(WindowEvent e) {
            frame.confirmExit();
        }

    }
