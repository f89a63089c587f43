/*
 * On any property change, reads colorButton's current background and stores it as the graph view's
 * lineColor, so drawing uses whatever colour the button shows.
 */
package com.a.a.editor;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class BackgroundChangeListener implements PropertyChangeListener {

    private GraphEditor owner;

    BackgroundChangeListener(GraphEditor p) {
        owner = p;
    }

    public final void propertyChange(PropertyChangeEvent e) {
        // the panel's current background becomes the drawing line colour
        Color c = owner.colorButton.getBackground();
        owner.colorButton.setBackground(c);
        owner.graphView.lineColor = c;
    }
}
