package com.a.a.board;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Panel that shows a BufferedImage scaled by an integer zoom and shifted by a scroll offset given
 * in image pixels. A screen position is (image - scroll) * zoom, and the mouse listeners use the
 * inverse, screen / zoom + scroll.
 */
public final class ImageCanvas
    extends JPanel
{
    // Painting variables
    BufferedImage image = null;
    /**
     * Filled by posterize and cropToSelection with the image as it was before; restoreBackup makes
     * the image a copy of it again.
     */
    private BufferedImage backupImage = null;
    /**
     * The listeners also read and set this. 9 is the starting tool and the one restored after a
     * color pick with 28.
     */
    int tool;
    /**
     * Offsets in image pixels, not screen pixels; setScrollPosition keeps them at zero or above.
     */
    int scrollX = 0;
    int scrollY = 0;
    /**
     * Must stay 1 or more, because the listeners divide mouse positions by it.
     */
    int zoom = 1;
    Color penColor = Color.black;
    JButton colorButton;
    /**
     * Press point, in image coordinates.
     */
    int startX;
    int startY;
    int endX;
    int endY;
    /**
     * Top-left corner and size of the dragged rectangle in image coordinates; width and height are
     * never negative.
     */
    int selX;
    int selY;
    int selWidth;
    int selHeight;
    /**
     * Grows by 25 after every posterize, so the calls use steps of 50, 75, 100 and so on.
     */
    private int colorStep = 50;
    private int penSize = 1;
    boolean hasSelection = false;

    /**
     * Create new canvas with BufferedImage <b>image</b>.
     * @param image BufferedImage to be drawn on the canvas.
     * @param colorButton Button on which selected colors will be shown.
     */
    public ImageCanvas(BufferedImage image, JButton colorButton)
    {
        this.image = image;
        this.colorButton = colorButton;

        try {
            initComponents();
        } catch (Exception ex) {
            // initialization errors are ignored
        }
    }

    /**
     * Create new canvas.
     */
    public ImageCanvas()
    {
        try {
            initComponents();
        } catch (Exception ex) {
            // initialization errors are ignored
        }
    }

    /**
     * Initializes components, sets up defaults.
     */
    private void initComponents()
    {
        setBackground(new Color(48, 96, 255));
        tool = 9;

        addMouseListener(new CanvasMouseListener(this));
        addMouseMotionListener(new CanvasMotionListener(this));
    }

    /**
     * Method paints the canvas. It is normally not called manuall, but instead
     * uses repaint().
     *
     * @param g Graphics context that paints canvas.
     * @see repaint().
     */
    @Override
    public final void paint(Graphics g)
    {
        // Clearing to black first leaves any area the image does not cover black.
        g.setColor(Color.black);
        g.fillRect(0, 0, getWidth(), getHeight());

        if (image != null)
        {
            // Shifts the image so that pixel (scrollX, scrollY) lands at the panel origin. For
            // example, scrollX 10 at zoom 2 draws at x = -20.
            g.drawImage(image, -scrollX * zoom, -scrollY * zoom, image.getWidth() * zoom, image.getHeight() * zoom, this);

            //draw grid
            drawGrid(g, this);

            //draw selection
            if (hasSelection)
            {
                // XOR mode always changes the pixels under the outline, so it stays visible over
                // any image colors.
                g.setXORMode(Color.white);
                g.setColor(Color.green);
                g.drawRect((selX - scrollX) * zoom, (selY - scrollY) * zoom, selWidth * zoom, selHeight * zoom);
            }
        }
    }

    /**
     * Draws grid.
     */
    private void drawGrid(Graphics g, ImageCanvas canvas)
    {
        int lineEndX;
        int lineEndY;

        g.setColor(Color.gray);

        // Grid lines end at the image's right or bottom edge or at the panel edge, whichever is
        // nearer. For example, width 300, scrollX 100 and zoom 2 give 400, which is then cut to
        // the panel width if that is smaller.
        if ( ( (lineEndX = ( (image.getWidth() - scrollX) * zoom)) > getWidth()))
        {
            lineEndX = getWidth();
        }

        if ( ( (lineEndY = ( (image.getHeight() - scrollY) * zoom)) > getHeight()))
        {
            lineEndY = getHeight();
        }

        // Lines are spaced 10 image pixels apart across and 20 down. They start at panel x and y
        // of 0, so they stay fixed to the panel when the view scrolls.
        for (int x = 0; x < lineEndX; x += 10 * zoom)
        {
            g.drawLine(x, 0, x, lineEndY);
        }

        for (int y = 0; y < lineEndY; y += 20 * zoom)
        {
            g.drawLine(0, y, lineEndX, y);
        }
    }

    /**
     * Sets new paint tool.
     *
     * @param tool int that describes new tool.
     */
    public final void setTool(int tool)
    {
        this.tool = tool;
    }

    /**
     * Sets new zoom.
     *
     * @param zoom Zoom level. 1 equals 100%, 2 equals 200% and so forth.
     */
    public final void setZoom(int zoom)
    {
        // No range check is made here; callers must pass 1 or more.
        this.zoom = zoom;
        repaint();
    }

    /**
     * Draws paint point at (x, y).
     * @param x x coordinate of paint point.
     * @param y y coordinate of paint point.
     */
    final void drawPoint(int x, int y)
    {
        // Writes the pen square into the image and paints it straight onto the panel, so it shows
        // without waiting for a repaint.
        Graphics imgGraphics = image.getGraphics();
        Graphics panelGraphics = getGraphics();

        imgGraphics.setColor(penColor);
        panelGraphics.setColor(penColor);

        imgGraphics.fillRect(x, y, penSize, penSize);
        panelGraphics.fillRect( (x - scrollX) * zoom, (y - scrollY) * zoom, penSize * zoom, penSize * zoom);
    }

    /**
     * Sets a new scroll position.
     * @param x Wanted x position.
     * @param y Wantend y position.
     */
    public final void setScrollPosition(int x, int y)
    {
        // Negative values become zero; no upper limit is applied here.
        scrollX = x < 0 ? 0 : x;
        scrollY = y < 0 ? 0 : y;
        repaint();
    }

    /**
     * Returns canvas image's width.
     * @return int with canvas image's width (in pixels).
     */
    public final int getImageWidth()
    {
        // Needs an image; the no-argument constructor leaves image null.
        return image.getWidth();
    }

    /**
     * Returns canvas image's height.
     * @return int with canvas image's height (in pixels).
     */
    public final int getImageHeight()
    {
        return image.getHeight();
    }

    /**
     * Rotates image.
     * @param degrees 90, 180 or 270 degrees.
     */
    public final void rotateImage(int degrees)
    {
        // 90 turns the image counterclockwise and 270 turns it clockwise. In a 4x2 image, pixel
        // (0,0) goes to (0,3) at 90. Any other value leaves new_img null, so image ends up null.
        BufferedImage new_img = null;
        int source_width = image.getWidth();
        int source_height = image.getHeight();

        switch (degrees) {
            case 90:
                // The result is always TYPE_INT_RGB, so the source's alpha is dropped.
                new_img = new BufferedImage(source_height, source_width, BufferedImage.TYPE_INT_RGB);

                for (int i = 0; i < source_width; i++)
                {
                    for (int j = 0; j < source_height; j++)
                    {
                        new_img.setRGB(j, source_width - i - 1, image.getRGB(i, j));
                    }
                }
                break;
            case 180:
                new_img = new BufferedImage(source_width, source_height, BufferedImage.TYPE_INT_RGB);

                for (int i = 0; i < source_width; i++)
                {
                    for (int j = 0; j < source_height; j++)
                    {
                        new_img.setRGB(source_width - i - 1, source_height - j - 1, image.getRGB(i, j));
                    }
                }
                break;
            case 270:
                new_img = new BufferedImage(source_height, source_width, BufferedImage.TYPE_INT_RGB);

                for (int i = 0; i < source_width; i++)
                {
                    for (int j = 0; j < source_height; j++)
                    {
                        new_img.setRGB(source_height - j - 1, i, image.getRGB(i, j));
                    }
                }
                break;
        }

        image = null;
        image = new_img;
        repaint();
    }

    /**
     * Posterizes the image by rounding each color channel down to a multiple
     * of the current color step. The step grows by 25 with every call.
     * A copy of the image is kept as backup first.
     */
    public final void posterize()
    {
        // Each channel is rounded down to a multiple of colorStep, so results never exceed 255.
        // With step 50, red 137 gives 137 / 50 = 2 and 2 * 50 = 100.
        int image_width = image.getWidth();
        int image_height = image.getHeight();
        Color pixelColor;
        Color newColor;
        int colorRed = 0;
        int colorGreen = 0;
        int colorBlue = 0;

        backupImage = null;
        // The copy is made before the pixels are changed in place, so restoreBackup can return to
        // it.
        backupImage = new BufferedImage(image_width, image_height, BufferedImage.TYPE_INT_RGB);
        backupImage.getGraphics().drawImage(image, 0, 0, this);

        for (int i = 0; i < image_width; i++)
        {
            for (int j = 0; j < image_height; j++)
            {
                pixelColor = new Color(image.getRGB(i, j));

                colorRed = pixelColor.getRed() / colorStep;
                colorGreen = pixelColor.getGreen() / colorStep;
                colorBlue = pixelColor.getBlue() / colorStep;

                colorRed = colorRed * colorStep;
                colorGreen = colorGreen * colorStep;
                colorBlue = colorBlue * colorStep;

                newColor = new Color(colorRed, colorGreen, colorBlue);

                image.setRGB(i, j, newColor.getRGB());
            }
        }

        repaint();
        colorStep += 25;
    }

    /**
     * Restores canvas's backup image (e.g. undo).
     */
    public final void restoreBackup()
    {
        // The image becomes a new copy of the backup, at the backup's size, so a crop is undone
        // too. Without a backup this only repaints.
        if (backupImage != null)
        {
            image = new BufferedImage(backupImage.getWidth(), backupImage.getHeight(), BufferedImage.TYPE_INT_RGB);
            image.getGraphics().drawImage(backupImage, 0, 0, this);
        }

        repaint();
    }

    /**
     * Crops the image to current selection.
     */
    public final void cropToSelection()
    {
        // The selection must have positive width and height and lie inside the image. Otherwise
        // BufferedImage or getSubimage throws.
        if (hasSelection)
        {
            // The backup keeps the whole image as it was before the crop, so restoreBackup can undo
            // it, and image becomes a new copy of the selected part. The selection is dropped, as
            // its coordinates belong to the old image.
            backupImage = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
            backupImage.getGraphics().drawImage(image, 0, 0, this);

            image = null;
            image = new BufferedImage(selWidth, selHeight, BufferedImage.TYPE_INT_RGB);
            image.getGraphics().drawImage(backupImage.getSubimage(selX, selY, selWidth, selHeight), 0, 0, this);
            hasSelection = false;

            repaint();
        }
    }

    /**
     * Returns the live image, not a copy; changes to it show after the next repaint.
     */
    public final BufferedImage getImage()
    {
        return image;
    }
}
