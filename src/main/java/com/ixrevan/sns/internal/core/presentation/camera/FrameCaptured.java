/*
 * Captured-frame variant holding a camera ImageProxy together with the exposure reading taken with
 * it.
 */
package com.ixrevan.sns.internal.core.presentation.camera;

import androidx.camera.core.ImageProxy;

import kotlin.jvm.internal.Intrinsics;

public final class FrameCaptured implements CapturedFrame {
    public final ImageProxy image;
    public final Exposure exposure;

    public FrameCaptured(ImageProxy image, Exposure exposure) {
        this.image = image;
        this.exposure = exposure;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrameCaptured)) {
            return false;
        }
        FrameCaptured frameCaptured = (FrameCaptured) obj;
        // Both the image and the exposure must match; the image comparison uses whatever equals
        // the ImageProxy implementation has.
        if (Intrinsics.areEqual(this.image, frameCaptured.image) && Intrinsics.areEqual(this.exposure, frameCaptured.exposure)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Exposure hash plus 31 times the image hash, matching BitmapFrameCaptured's scheme.
        return this.exposure.hashCode() + (this.image.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "FrameCaptured(image=" + this.image + ", exposure=" + this.exposure + ')';
    }
}
