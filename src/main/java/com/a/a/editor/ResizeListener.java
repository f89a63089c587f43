/*
 * Asks a ThreadCountDialog, built for the current tool, for a count, and inserts that much canvas
 * space at selectionStart only when the dialog is confirmed and the count is positive.
 */
package com.a.a.editor;

import com.a.a.swingui.ThreadCountDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResizeListener implements ActionListener {

    private GraphEditor owner;

    ResizeListener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        int count;
        ThreadCountDialog d = new ThreadCountDialog(owner, owner.graphView.tool);
        count = d.readCount();
        if (d.isConfirmed() && count > 0) {
            owner.graphView.insertCanvasSpace(owner.selectionStart, count);
        }
        d.dispose();
    }
}
