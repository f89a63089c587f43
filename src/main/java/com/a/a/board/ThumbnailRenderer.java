package com.a.a.board;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * This renderer will render our thumbnail images.
 */
final class ThumbnailRenderer extends JLabel implements ListCellRenderer {

    /**
     * Construct an empty thumbnail renderer.
     */
    public ThumbnailRenderer() {
        super();
        // The label must be opaque, otherwise the background colour set for each cell would not be
        // painted.
        this.setOpaque(true);
        this.setBorder(BorderFactory.createRaisedBevelBorder());
    }

    /**
     * Renders a list cell as the thumbnail enlarged to twice its size.
     * @param list the source list of images
     * @param value the particular image to enlarge
     * @param index the index of the image inside the source list
     * @param isSelected tells whether this image is selected
     * @param cellHasFocus unused
     * @return this label showing an enlarged version of the thumbnail
     */
    @Override
    public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        // The same label is returned for every cell. If the value is not a BufferedImage or
        // drawing fails, the exception is swallowed and the label keeps the icon and background of
        // the last cell it rendered.
        try {
            /* First flush the thumbnail's contents */
            BufferedImage thumbnail = (BufferedImage) value;
            thumbnail.flush();
            /* Draw the thumbnail at double size */
            BufferedImage enlarged = new BufferedImage(thumbnail.getWidth() << 1, thumbnail.getHeight() << 1, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = (Graphics2D) enlarged.getGraphics();
            // Scaling by 2 makes drawing at 0,0 fill the whole doubled image.
            g.scale(2.0, 2.0);
            g.drawImage(thumbnail, 0, 0, this);
            g.dispose();
            // Selected cells are a darker blue (0,0,155) than unselected ones (0,0,255).
            this.setBackground((isSelected) ? new Color(0, 0, 155) : new Color(0, 0, 255));
            this.setIcon(new ImageIcon(enlarged));
        }
        catch(Exception e) {
        }
        return this;
    }
}
