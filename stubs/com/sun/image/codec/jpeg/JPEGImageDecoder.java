/*
 * Stand-in for the removed com.sun.image.codec.jpeg API (see JPEGCodec): reads a JPEG with ImageIO.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class JPEGImageDecoder {

    private final InputStream in;

    JPEGImageDecoder(InputStream in) {
        this.in = in;
    }

    public BufferedImage decodeAsBufferedImage() throws IOException {
        try {
            return ImageIO.read(in);
        } finally {
            in.close();
        }
    }
}
