/*
 * Stand-in for the BMP encoder of the Java Advanced Imaging codec (com.sun.media.jai.codecimpl),
 * which no registry serves. Only the members this program calls; the work is handed on to ImageIO.
 */
package com.sun.media.jai.codecimpl;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * Writes a raster as a 24-bit BMP to a stream, then flushes and closes the stream.
 */
public class BMPImageEncoder {

    private OutputStream out;

    /** The parameter object is not used. */
    public BMPImageEncoder(OutputStream out, Object param) {
        this.out = out;
    }

    public void encode(Raster raster, ColorModel cm) throws IOException {
        // A subimage's raster may not start at 0,0: it is copied to one that does.
        WritableRaster data = raster.createCompatibleWritableRaster(raster.getWidth(), raster.getHeight());
        data.setRect(-raster.getMinX(), -raster.getMinY(), raster);
        BufferedImage source = new BufferedImage(cm, data, cm.isAlphaPremultiplied(), null);
        BufferedImage rgb = new BufferedImage(raster.getWidth(), raster.getHeight(), BufferedImage.TYPE_INT_RGB);
        rgb.getGraphics().drawImage(source, 0, 0, null);
        try {
            ImageIO.write(rgb, "bmp", out);
            out.flush();
        } finally {
            out.close();
        }
    }
}
