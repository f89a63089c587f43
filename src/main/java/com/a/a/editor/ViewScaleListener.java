/*
 * Sets the editor view's scale from screen resolution whenever the view's resolution changes, then
 * repaints.
 */
package com.a.a.editor;

import java.awt.Toolkit;

import com.a.a.board.ViewBase;
import com.a.a.board.ViewContainer;

public final class ViewScaleListener extends ViewBase {
    private GraphEditor editor;

    public ViewScaleListener(ViewContainer c, GraphEditor e) {
	super(c);
	editor = e;
    }

    @Override
    public final void resolutionChanged(int x, int y) {
	ImageEditorPanel c = editor.graphView;
	// At 96 dpi and x = 48 scaleX is 2.0; zero or negative values reset both scales to 1.0,
	// avoiding division by zero.
	if ((x > 0) && (y > 0)) {
	    int resolution = Toolkit.getDefaultToolkit().getScreenResolution();
	    c.scaleX = (double) resolution / (double) x;
	    c.scaleY = (double) resolution / (double) y;
	} else {
	    c.scaleX = c.scaleY = 1.0;
	}
	c.repaint();
    }
}
