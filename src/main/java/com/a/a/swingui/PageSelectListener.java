/*
 * Re-renders the preview for the selected index and repaints; an index of -1, as when the list is
 * emptied, skips rendering but still repaints.
 */
package com.a.a.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PageSelectListener implements ActionListener {

    private ImagePrintFrame adaptee;

    PageSelectListener(ImagePrintFrame adaptee) {
        this.adaptee = adaptee;
    }

    public final void actionPerformed(ActionEvent e) {
        if (adaptee.pageSelector.getSelectedIndex() >= 0)
            adaptee.renderPage(adaptee.pageSelector.getSelectedIndex());
        adaptee.previewPanel.repaint();
    }
}
