package com.a.a.board;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * Custom java list.
 */
public final class ImageList extends JList {
    /**
     * Holds padded copies made by addImage, not the images passed in.
     */
    private DefaultListModel model = new DefaultListModel();
    private JScrollPane scrollPane;
    private ThumbnailRenderer renderer = new ThumbnailRenderer();
    /**
     * Construct our image list control.
     */
    public ImageList() {
        try {
            /* Set up the image list. */
            scrollPane = new JScrollPane(this);
            this.setCellRenderer(renderer);
            this.setModel(model);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Add an image to the list, with a one pixel margin around it.
     * @param image the new image
     */
    public final void addImage(BufferedImage image) {
        // The copy is two pixels larger and the image is drawn at 1,1. This leaves a one-pixel
        // black margin, so a 40x30 image is stored as 42x32.
        BufferedImage contents = new BufferedImage(image.getWidth() + 2, image.getHeight() + 2, BufferedImage.TYPE_INT_RGB);
        Graphics g = contents.getGraphics();
        g.drawImage(image, 1, 1, this);
        g.dispose();
        // Appends the copy at the end of the list.
        model.add(model.size(), contents);
    }

    /**
     * This method will remove all the images inside this image list.
     */
    @Override
    public final void removeAll() {
        // Overrides the container method, so this clears the list entries and does not remove
        // child components.
        model.removeAllElements();
    }

    /**
     * This method will remove the element at the given index from the image list.
     * @param index the index in the list
     */
    public final void removeImageAt(int index) {
        model.removeElementAt(index);
    }

    /**
     * This method will return the scrollpane containing this list.
     * @return the scrollpane with all the contents in there
     */
    public final Component getScrollPane() {
        return scrollPane;
    }

    /**
     * This method will retrieve the image at the specific index in this graphic list.
     * @param index the index in the list
     * @return the indexed image without its margin
     */
    public final BufferedImage getImageAt(int index) {
        // An index outside the list makes the model throw.
        BufferedImage image = (BufferedImage) model.getElementAt(index);
        if(image != null) {
            // Strips the one-pixel margin, turning 42x32 back into 40x30. The subimage shares
            // pixels with the stored copy, so drawing on it also changes the listed image.
            return image.getSubimage(1, 1, image.getWidth() - 2, image.getHeight() - 2);
        }
        return null;
    }

    /**
     * Get the number of images in the list.
     * @return the number of images in the list
     */
    public final int getImageCount() {
        return model.getSize();
    }
}
