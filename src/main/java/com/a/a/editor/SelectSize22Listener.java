/*
 * Sets the view's tool to 22 alone, leaving toolMode, the tool icons and the visible options card
 * as they were.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectSize22Listener implements ActionListener {
    private GraphEditor owner;

    SelectSize22Listener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.graphView.setTool(22);
    }
}
