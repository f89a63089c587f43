package com.a.a.editor;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Draws blue grid lines on a pale green background. With orientation 0 it draws vertical lines
 * starting after linkedGrid's width; otherwise it draws horizontal lines from the top.
 */
public final class GridPanel
extends JPanel {
    private int spacing;
    private byte orientation;
    private GridPanel linkedGrid;
    private int mode;

    public GridPanel(byte type) {
        this.orientation = 1;
        this.spacing = 4;
        this.linkedGrid = null;
        this.mode = 1;
    }

    public GridPanel(byte type, GridPanel grid) {
        this.orientation = 0;
        this.spacing = 4;
        this.linkedGrid = grid;
    }

    public GridPanel() {
    }

    @Override
    public final void paint(Graphics g) {
        int y;
        int ix;
        int height = this.getHeight();
        int width = this.getWidth();
        Color header = new Color(230, 250, 230);
        g.setColor(header);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.blue);
        // A spacing of 2 or less draws no lines at all.
        if (this.spacing > 2) {
            if (this.orientation == 0) {
                // vertical lines start where the linked grid ends
                ix = this.linkedGrid.getWidth();
                while (ix < width) {
                    g.drawLine(ix, 4, ix, height);
                    ix += this.spacing;
                }
            } else {
                y = 0;
                while (y < height) {
                    g.drawLine(4, y, width, y);
                    y += this.spacing;
                }
            }
        }
        g.setColor(Color.gray);
        g.drawRect(0, 0, width - 1, height - 1);
    }

    /**
     * Repaints at once, so a value of 2 or less removes the lines.
     */
    public final void setSpacing(int space) {
        this.spacing = space;
        this.repaint();
    }
}
