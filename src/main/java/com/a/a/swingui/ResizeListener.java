/*
 * Resizes the name field when a watched property of the window changes. The field's preferred
 * width becomes the frame width less 280 pixels, and its height stays 21.
 */
package com.a.a.swingui;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class ResizeListener implements PropertyChangeListener {

    private BoardFrame window;

    ResizeListener(BoardFrame window) {
        this.window = window;
    }

    public final void propertyChange(PropertyChangeEvent pce) {
        // Example: a window 900 pixels wide gives a field 620 pixels wide.
        int fieldWidth = (int) (window.getSize().getWidth() - 280.0);
        window.nameField.setPreferredSize(new Dimension(fieldWidth, 21));
    }
}
