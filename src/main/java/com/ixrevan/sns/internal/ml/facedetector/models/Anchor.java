package com.ixrevan.sns.internal.ml.facedetector.models;

/**
 * An anchor box of the face detector, in normalized input coordinates: its centre and size.
 */
public final class Anchor {
    public final float xCenter;
    public final float yCenter;
    public final float width;
    public final float height;

    public Anchor(float xCenter, float yCenter, float width, float height) {
        this.xCenter = xCenter;
        this.yCenter = yCenter;
        this.width = width;
        this.height = height;
    }
}
