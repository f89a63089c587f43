/*
 * Sets only the graph view's tool, to 21; toolMode, the tool icons and the options card stay
 * unchanged.
 */
package com.a.a.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectSize21Listener implements ActionListener {
    private GraphEditor owner;

    SelectSize21Listener(GraphEditor p) {
        owner = p;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.graphView.setTool(21);
    }
}
