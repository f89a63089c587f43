/*
 * On a right-button press, opens a WeaveLibraryDialog and stores the image it reports as the graph
 * view's patternImage.
 */
package com.a.a.editor;

import com.a.a.swingui.WeaveLibraryDialog;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ColorPickListener extends MouseAdapter {

    private GraphEditor owner;

    ColorPickListener(GraphEditor p) {
        owner = p;
    }

    /**
     * getModifiers must equal BUTTON3_MASK exactly, so a right press with Shift or Ctrl held is
     * ignored.
     */
    public final void mousePressed(MouseEvent e) {
        // right mouse button only
        if (e.getModifiers() == MouseEvent.BUTTON3_MASK) {
            WeaveLibraryDialog c = new WeaveLibraryDialog(owner, null);
            c.setVisible(true);
            owner.graphView.patternImage = c.getSelectedImage();
        }
    }
}
