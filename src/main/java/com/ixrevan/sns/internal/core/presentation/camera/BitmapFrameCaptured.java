/*
 * Captured-frame variant holding an already decoded Bitmap with the exposure reading taken at
 * capture; it is the bitmap counterpart of FrameCaptured.
 */
package com.ixrevan.sns.internal.core.presentation.camera;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapFrameCaptured implements CapturedFrame {
    public final Bitmap bitmap;
    public final Exposure exposure;

    public BitmapFrameCaptured(final Bitmap bitmap, final Exposure exposure) {
        this.bitmap = bitmap;
        this.exposure = exposure;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BitmapFrameCaptured)) {
            return false;
        }

        final BitmapFrameCaptured bitmapFrameCaptured = (BitmapFrameCaptured)o;
        // Bitmap keeps Object's equals, so two frames match only when they share the same Bitmap
        // object and have equal exposure values.
        if (!Intrinsics.areEqual(this.bitmap, bitmapFrameCaptured.bitmap)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.exposure, bitmapFrameCaptured.exposure)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Exposure hash plus 31 times the bitmap hash, the same pattern FrameCaptured uses.
        return this.exposure.hashCode() + this.bitmap.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "BitmapFrameCaptured(bitmap=" + this.bitmap + ", exposure=" + this.exposure + ")";
    }
}
