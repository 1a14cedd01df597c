// Stand-in for ML Kit's vision input (com.google.mlkit), which no registry here serves: an image
// handed to a detector, a bitmap or a camera frame's planes, with only the members that the app calls.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.media.Image;

public class InputImage {
    /** The format of an image made from a bitmap. */
    public static final int IMAGE_FORMAT_BITMAP = -1;

    private final Bitmap bitmap;
    private final Image image;
    private final int format;
    private final int width;
    private final int height;

    private InputImage(Bitmap bitmap, Image image, int format, int width, int height) {
        this.bitmap = bitmap;
        this.image = image;
        this.format = format;
        this.width = width;
        this.height = height;
    }

    /** The rotation is not kept: no member that the app calls reads it. */
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap, null, IMAGE_FORMAT_BITMAP, bitmap.getWidth(), bitmap.getHeight());
    }

    public int getFormat() {
        return format;
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }

    /** The planes of a camera frame; null for a bitmap. */
    public Image.Plane[] getPlanes() {
        return image == null ? null : image.getPlanes();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
