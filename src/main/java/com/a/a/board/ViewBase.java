package com.a.a.board;

/**
 * Receives the resolution edited in a ViewContainer. Register it with
 * ViewContainer.addScaleListener.
 */
public abstract class ViewBase
{
    public ViewBase(ViewContainer container)
    {
    }

    /**
     * Called with the threads per inch (x) and boards per inch (y) after each change; 0 means 1:1.
     */
    public abstract void resolutionChanged(int x, int y);
}
