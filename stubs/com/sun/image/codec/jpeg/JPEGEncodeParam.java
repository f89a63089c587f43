/*
 * Stand-in for the removed com.sun.image.codec.jpeg API (see JPEGCodec): the encoder's quality.
 */
package com.sun.image.codec.jpeg;

public class JPEGEncodeParam {

    float quality = 0.75f;

    public void setQuality(float quality, boolean forceBaseline) {
        this.quality = quality;
    }
}
