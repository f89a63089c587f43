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
        int index0;
        ThreadCountDialog d = new ThreadCountDialog(owner, owner.graphView.tool);
        index0 = d.readCount();
        // Inserts only when confirmed and the count is positive; zero, negative or cancelled input
        // changes nothing.
        if (d.isConfirmed() && index0 > 0) {
            owner.graphView.insertCanvasSpace(owner.selectionStart, index0);
        }
        d.dispose();
    }
}
