package com.a.a.board;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * Shows one image shifted by a scroll offset, or a notice when no image is set.
 */
public final class GraphPanel extends JPanel {
    private BufferedImage image = null;
    private int offsetX = 0;
    private int offsetY = 0;

    /**
     * Paint the board and graph in our custom graph panel
     * @param g the graphics context
     */
    @Override
    public final void paint(Graphics g) {
        g.setColor(Color.white);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        // With no image set, a text notice is painted instead.
        if(image != null) {
            g.setColor(Color.lightGray);
            // The frame starts 10 pixels in and the image one pixel further in. A larger offset
            // moves both up and to the left.
            g.drawRect(-offsetX + 10, -offsetY + 10, image.getWidth() + 2 , image.getHeight() + 2);
            g.drawImage(image, -offsetX + 11, -offsetY + 11, null);
        }
        else {
            g.setColor(Color.blue);
            g.drawString ("Graph Size Not Specified", 10, 50);
        }
    }

    /**
     * Set an offset from where the image will be painted.
     * @param offsetX the 'x'-offset in pixels
     * @param offsetY the 'y'-offset in pixels
     */
    public final void setOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        // Negative offsets are clamped to 0, so the image never moves right or down past its
        // 10-pixel margin.
        if(offsetX < 0)
            this.offsetX = 0;
        this.offsetY = offsetY;
        if(offsetY < 0)
            this.offsetY = 0;
        this.repaint();
    }

    /**
     * Set the new buffered graphic image in this panel.
     * @param newImage the image to show
     */
    public final void setImage(BufferedImage newImage) {
        this.image = newImage;
        this.repaint();
    }

    /**
     * This method will return the graphic in this panel.
     * @return the graph image contents of this panel
     */
    public final BufferedImage getImage() {
        return image;
    }
}
