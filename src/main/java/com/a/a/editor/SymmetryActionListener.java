/*
 * Opens the Symmetric dialog and, once setVisible returns, passes the dialog's selected mode to
 * the editor view's setDupMode; the value is applied as returned, without checks here.
 */
package com.a.a.editor;

import com.a.a.swingui.SymmetryDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SymmetryActionListener implements ActionListener {
        private GraphEditor frame;

        SymmetryActionListener(GraphEditor frame) {
            this.frame = frame;
        }

        public final void actionPerformed(ActionEvent e) {
            SymmetryDialog dialog = new SymmetryDialog(frame, "Symmetric", true);
            dialog.setVisible(true);
            int mode = dialog.getSelection();
            frame.graphView.setDupMode(mode);
        }

    }
