package com.a.a.editor;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Draws blue grid lines on a pale green background. With vertical == 0 it draws vertical lines
 * starting after linkedGrid's width; otherwise it draws horizontal lines from the top.
 */
public final class GridPanel
extends JPanel {
    private int spacing;
    private byte vertical;
    private GridPanel linkedGrid;
    private int mode;

    public GridPanel(byte type) {
        this.vertical = 1;
        this.spacing = 4;
        this.linkedGrid = null;
        this.mode = 1;
    }

    public GridPanel(byte type, GridPanel grid) {
        this.vertical = 0;
        this.spacing = 4;
        this.linkedGrid = grid;
    }

    public GridPanel() {
    }

    @Override
    public final void paint(Graphics g) {
        int y;
        int ix;
        // w holds the panel height and h its width, and every draw call below uses them that way.
        int w = this.getHeight();
        int h = this.getWidth();
        Color header = new Color(230, 250, 230);
        g.setColor(header);
        g.fillRect(0, 0, h, w);
        g.setColor(Color.blue);
        // A spacing of 2 or less draws no lines at all.
        if (this.spacing > 2) {
            if (this.vertical == 0) {
                // vertical lines start where the linked grid ends
                ix = this.linkedGrid.getWidth();
                while (ix < h) {
                    g.drawLine(ix, 4, ix, w);
                    ix += this.spacing;
                }
            } else {
                y = 0;
                while (y < w) {
                    g.drawLine(4, y, h, y);
                    y += this.spacing;
                }
            }
        }
        g.setColor(Color.gray);
        g.drawRect(0, 0, h - 1, w - 1);
    }

    /**
     * Repaints at once, so a value of 2 or less removes the lines.
     */
    public final void setSpacing(int space) {
        this.spacing = space;
        this.repaint();
    }
}
