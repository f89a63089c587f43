/*
 * Stand-in for the BMP decoder of the Java Advanced Imaging codec (com.sun.media.jai.codecimpl),
 * which no registry serves. Only the members this program calls; the work is handed on to ImageIO.
 */
package com.sun.media.jai.codecimpl;

import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * Reads an image (BMP or any other type ImageIO knows) from a stream and closes the stream.
 */
public class BMPImageDecoder {

    private InputStream in;

    /** The parameter object is not used. */
    public BMPImageDecoder(InputStream in, Object param) {
        this.in = in;
    }

    /**
     * Returns the pixels as a three-band R, G, B raster at 0,0, ready for setData on a
     * TYPE_INT_RGB image. Throws when the stream holds no readable image.
     */
    public Raster decodeAsRaster() throws IOException {
        try {
            BufferedImage image = ImageIO.read(in);
            if (image == null) {
                throw new IOException("Unknown image format");
            }
            BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
            rgb.getGraphics().drawImage(image, 0, 0, null);
            return rgb.getRaster();
        } finally {
            in.close();
        }
    }
}
