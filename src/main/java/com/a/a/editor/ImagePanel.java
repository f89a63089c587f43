/*
 * Holds an editable BufferedImage and shows it scrolled by offsetX and offsetY, which
 * PressListener and DragListener update from mouse input. Pixels painted through drawPixelRgb or
 * drawPixelColor can be mirrored around an anchor set by setAnchor, and each changed pixel's old
 * colour is appended to a log file the caller supplies. Images arrive through newImage or setImage
 * and can be cropped, composed from two parts stacked or side by side, and saved as JPEG or BMP.
 * The pixel, crop, compose and save methods expect an image to be set already.
 */
package com.a.a.editor;

import com.sun.media.jai.codecimpl.BMPImageEncoder;
import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public final class ImagePanel
extends JPanel {
    /**
     * Package-visible so DragListener can clamp the offsets to its size; null until newImage or
     * setImage runs, and paint shows a placeholder message meanwhile.
     */
    BufferedImage image;
    /**
     * Size that paint and redrawImage scale the image to; newImage and setImage keep it in step
     * with image.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * Scroll position in image pixels: the image is drawn at (-offsetX, -offsetY), so larger
     * values move it up and left.
     */
    int offsetX;
    int offsetY;
    private double zoom;
    private Color penColor;
    private BorderLayout layout1;
    /**
     * Mirroring mode for drawSymmetric; the constructor sets -1, any value up to 0 paints one
     * pixel, and a positive value other than 1 to 3 paints and logs nothing.
     */
    int dupMode;
    /**
     * Colour drawSymmetric writes; each drawPixel call overwrites it with its own colour.
     */
    private int penRgb;
    /**
     * Centre for the mirrored modes, set by setAnchor; both start at 0.
     */
    private int anchorX;
    private int anchorY;
    /**
     * Last mouse position, set on press by PressListener and after each drag step by DragListener,
     * used to tell which way the drag went.
     */
    int lastX;
    int lastY;

    public ImagePanel() {
        this.image = null;
        this.offsetX = 0;
        this.offsetY = 0;
        this.penColor = Color.black;
        this.dupMode = -1;
        this.layout1 = new BorderLayout();
        try {
            // The move cursor matches the drag-to-scroll listeners added below.
            this.setCursor(new Cursor(Cursor.MOVE_CURSOR));
            this.zoom = 1.0;
            this.penColor = Color.black;
            this.addMouseMotionListener(new DragListener(this));
            // PressListener gives DragListener a starting point for the first drag event.
            this.addMouseListener(new PressListener(this));
            // Starts as opaque black, the same as penColor.
            this.penRgb = this.penColor.getRGB();
            this.setLayout(this.layout1);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives 0 rather than failing when no image is set, as does getImageHeight.
     */
    public final int getImageWidth() {
        if (this.image == null) {
            return 0;
        }
        return this.image.getWidth();
    }

    public final int getImageHeight() {
        if (this.image == null) {
            return 0;
        }
        return this.image.getHeight();
    }

    /**
     * The result shares pixel data with the image, as getSubimage does, so edits through either
     * show in both; an area outside the image throws RasterFormatException.
     */
    public final BufferedImage cropSubImage(int x1, int y1, int w, int h) {
        return this.image.getSubimage(x1, y1, w, h);
    }

    /**
     * Replaces the image with a white one of the given size; the offsets keep their old values. A
     * failure is printed and the previous image stays.
     */
    public final void newImage(int width, int height) {
        try {
            this.imageWidth = width;
            this.imageHeight = height;
            // TYPE_INT_RGB has no alpha. The fill makes the new image white rather than black.
            this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics g = this.image.getGraphics();
            g.setColor(Color.white);
            g.fillRect(0, 0, width, height);
            this.imageWidth = this.image.getWidth();
            this.imageHeight = this.image.getHeight();
            this.repaint();
        }
        catch (Exception x) {
            System.out.println(x);
        }
    }

    /**
     * Swaps in img and scrolls back to the top-left corner; a null img throws on getWidth before
     * anything is assigned, so the old image and size remain.
     */
    public final void setImage(BufferedImage img) {
        try {
            this.imageWidth = img.getWidth();
            this.imageHeight = img.getHeight();
            this.image = img;
            this.offsetY = 0;
            this.offsetX = 0;
            this.repaint();
        }
        catch (Exception exception) {
            // empty catch block
        }
    }

    /**
     * A rectangle starting left of or above the origin, or without area, gives null; one that runs
     * past the right or bottom edge still reaches getSubimage, which throws.
     */
    public final BufferedImage cropToRectangle(Rectangle rect) {
        if (rect.getMinX() < 0.0 || rect.getMinY() < 0.0 || rect.getWidth() <= 0.0 || rect.getHeight() <= 0.0) {
            return null;
        }
        return this.image.getSubimage((int)rect.getMinX(), (int)rect.getMinY(), (int)rect.getWidth(), (int)rect.getHeight());
    }

    /**
     * Both drawPixel methods store the colour in penRgb and share drawSymmetric, which writes its
     * records at fLog's current file pointer.
     */
    public final void drawPixelRgb(int ix, int iy, int rgb, RandomAccessFile fLog) {
        this.penRgb = rgb;
        this.drawSymmetric(ix, iy, fLog);
    }

    public final void drawPixelColor(int ix, int iy, Color c, RandomAccessFile fLog) {
        this.penRgb = c.getRGB();
        this.drawSymmetric(ix, iy, fLog);
    }

    /*
     * Sets the pixel (mirrored around the anchor when a dupMode is set) and
     * writes each pixel's position and previous colour to the log file.
     */
    private void drawSymmetric(int ix, int iy, RandomAccessFile fLog) {
        try {
            // Each pixel writes a 12-byte record (x, y, and its colour before painting) so the log
            // can restore it. Dup modes mirror around the anchor: 1 left-right, 2 up-down, 3 into all
            // four quadrants.
            if (this.dupMode > 0) {
                // These are distances from the anchor. With anchorX 100 and ix 93, w = 7, so dupMode
                // 1 paints x = 107 and x = 93.
                int w = Math.abs(this.anchorX - ix);
                int h = Math.abs(this.anchorY - iy);
                switch (this.dupMode) {
                    case 1: {
                        // Mode 1 keeps row iy and mirrors only x, painting the right pixel first.
                        // When ix equals anchorX, w is 0 and the same pixel is logged twice, the
                        // second record holding the pen colour.
                        fLog.writeInt(this.anchorX + w);
                        fLog.writeInt(iy);
                        fLog.writeInt(this.image.getRGB(this.anchorX + w, iy));
                        this.image.setRGB(this.anchorX + w, iy, this.penRgb);
                        fLog.writeInt(this.anchorX - w);
                        fLog.writeInt(iy);
                        fLog.writeInt(this.image.getRGB(this.anchorX - w, iy));
                        this.image.setRGB(this.anchorX - w, iy, this.penRgb);
                        break;
                    }
                    // Mode 2 keeps column ix and mirrors y: with anchorY 50 and iy 58, rows 58 and
                    // 42 are painted.
                    case 2: {
                        fLog.writeInt(ix);
                        fLog.writeInt(this.anchorY + h);
                        fLog.writeInt(this.image.getRGB(ix, this.anchorY + h));
                        this.image.setRGB(ix, this.anchorY + h, this.penRgb);
                        fLog.writeInt(ix);
                        fLog.writeInt(this.anchorY - h);
                        fLog.writeInt(this.image.getRGB(ix, this.anchorY - h));
                        this.image.setRGB(ix, this.anchorY - h, this.penRgb);
                        break;
                    }
                    // Mode 3 writes four records in the order (+w,+h), (-w,+h), (-w,-h), (+w,-h):
                    // with anchor (10,10) and point (13,8) that is (13,12), (7,12), (7,8), (13,8).
                    case 3: {
                        fLog.writeInt(this.anchorX + w);
                        fLog.writeInt(this.anchorY + h);
                        fLog.writeInt(this.image.getRGB(this.anchorX + w, this.anchorY + h));
                        this.image.setRGB(this.anchorX + w, this.anchorY + h, this.penRgb);
                        fLog.writeInt(this.anchorX - w);
                        fLog.writeInt(this.anchorY + h);
                        fLog.writeInt(this.image.getRGB(this.anchorX - w, this.anchorY + h));
                        this.image.setRGB(this.anchorX - w, this.anchorY + h, this.penRgb);
                        fLog.writeInt(this.anchorX - w);
                        fLog.writeInt(this.anchorY - h);
                        fLog.writeInt(this.image.getRGB(this.anchorX - w, this.anchorY - h));
                        this.image.setRGB(this.anchorX - w, this.anchorY - h, this.penRgb);
                        fLog.writeInt(this.anchorX + w);
                        fLog.writeInt(this.anchorY - h);
                        fLog.writeInt(this.image.getRGB(this.anchorX + w, this.anchorY - h));
                        this.image.setRGB(this.anchorX + w, this.anchorY - h, this.penRgb);
                    }
                }
            } else {
                // The record is written before setRGB, so the logged colour is the one being
                // replaced.
                fLog.writeInt(ix);
                fLog.writeInt(iy);
                fLog.writeInt(this.image.getRGB(ix, iy));
                this.image.setRGB(ix, iy, this.penRgb);
            }
        }
        catch (ArrayIndexOutOfBoundsException outside) {
            // getRGB threw for a point outside the image after its x and y were logged: they are
            // taken back, so the log keeps whole records.
            try {
                fLog.seek(fLog.getFilePointer() - 8);
            }
            catch (IOException e) {
            }
        }
        catch (Exception exception) {
            // empty catch block
        }
        // Runs even after an exception, so pixels set before it show; in a mirrored mode an
        // out-of-range point stops the remaining copies.
        this.repaint();
    }

    /**
     * Writes straight to the image with no log record, and nothing here repaints; setPixelRgb does
     * the same.
     */
    public final void setPixel(int x, int y, int rgb) {
        this.image.setRGB(x, y, rgb);
    }

    /**
     * Returns the packed ARGB value in the default sRGB model, as BufferedImage.getRGB gives it.
     */
    public final int getPixel(int x, int y) {
        return this.image.getRGB(x, y);
    }

    /**
     * Takes effect on the next mirrored draw; it moves no pixels already painted.
     */
    public final void setAnchor(int x, int y) {
        this.anchorX = x;
        this.anchorY = y;
    }

    public final void setPixelRgb(int ix, int iy, int rgb) {
        this.image.setRGB(ix, iy, rgb);
    }

    /**
     * The blue fill shows wherever the scrolled image leaves the panel uncovered.
     */
    @Override
    public final void paint(Graphics g) {
        g.setColor(Color.blue);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        if (this.image != null) {
            g.drawImage(this.image, -this.offsetX, -this.offsetY, this.imageWidth, this.imageHeight, this);
        } else {
            g.setColor(Color.red);
            g.setFont(new Font("arial", Font.BOLD, 12));
            g.drawString("No design", 10, 200);
        }
    }

    /**
     * Draws straight onto the panel's current Graphics outside the repaint cycle, without
     * refilling the background; getGraphics returns null while the panel is not displayable.
     */
    public final void redrawImage() {
        if (this.image != null) {
            this.getGraphics().drawImage(this.image, -this.offsetX, -this.offsetY, this.imageWidth, this.imageHeight, this);
        }
    }

    public final boolean saveJpeg(String fName) {
        try {
            // Quality 1.0 is the highest setting, and true forces baseline quantisation tables.
            // A failure is reported and gives false.
            JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(new FileOutputStream(fName));
            JPEGEncodeParam par = encoder.getDefaultJPEGEncodeParam(this.image);
            par.setQuality(1.0f, true);
            encoder.setJPEGEncodeParam(par);
            encoder.encode(this.image);
        }
        catch (Exception e) {
            JOptionPane.showMessageDialog(this, "ERROR: " + e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Encodes the raster with its colour model; the null argument passes no encoder parameters. A
     * failure shows the message and gives false.
     */
    public final boolean saveBmp(String fName) {
        try {
            BMPImageEncoder out = new BMPImageEncoder(new FileOutputStream(fName), null);
            out.encode(this.image.getRaster(), this.image.getColorModel());
        }
        catch (Exception e) {
            JOptionPane.showMessageDialog(this, "ERROR: " + e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Static form of saveBmp for any image: errors show in a dialog with no parent and nothing is
     * returned.
     */
    public static void writeBmp(BufferedImage img, String fName) {
        try {
            BMPImageEncoder out = new BMPImageEncoder(new FileOutputStream(fName), null);
            out.encode(img.getRaster(), img.getColorModel());
        }
        catch (Exception e) {
            JOptionPane.showMessageDialog(null, "ERROR: " + e.getMessage());
        }
    }

    /**
     * Draws into the existing image without resizing it, so anything past its edges is clipped;
     * with img1 100 tall and gap 10, img2 starts at y = 110. If one argument is null the other
     * goes at the origin.
     */
    public final void placeVertically(BufferedImage img1, BufferedImage img2, int gap) {
        if (img1 == null) {
            this.image.getGraphics().drawImage(img2, 0, 0, this);
        } else if (img2 == null) {
            this.image.getGraphics().drawImage(img1, 0, 0, this);
        } else {
            this.image.getGraphics().drawImage(img1, 0, 0, this);
            this.image.getGraphics().drawImage(img2, 0, img1.getHeight() + gap, this);
        }
        this.repaint();
    }

    /**
     * Side-by-side form: with img1 80 wide and gap 5, img2 starts at x = 85.
     */
    public final void placeHorizontally(BufferedImage img1, BufferedImage img2, int gap) {
        if (img1 == null) {
            this.image.getGraphics().drawImage(img2, 0, 0, this);
        } else if (img2 == null) {
            this.image.getGraphics().drawImage(img1, 0, 0, this);
        } else {
            this.image.getGraphics().drawImage(img1, 0, 0, this);
            this.image.getGraphics().drawImage(img2, img1.getWidth() + gap, 0, this);
        }
        this.repaint();
    }
}
