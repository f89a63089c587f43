/*
 * Stand-in for the JPEG codec that older JDKs shipped under com.sun.image.codec.jpeg and that no
 * registry serves. Only the members this program calls; the work is handed on to ImageIO.
 */
package com.sun.image.codec.jpeg;

import java.io.InputStream;
import java.io.OutputStream;

public class JPEGCodec {

    public static JPEGImageEncoder createJPEGEncoder(OutputStream out) {
        return new JPEGImageEncoder(out);
    }

    public static JPEGImageDecoder createJPEGDecoder(InputStream in) {
        return new JPEGImageDecoder(in);
    }
}
