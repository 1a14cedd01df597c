/*
 * Screen intent reporting that a new rotation was set for one image file; equality and hash cover
 * both the file and the rotation.
 */
package com.ixrevan.sns.internal.features.presentation.common;

import kotlin.jvm.internal.Intrinsics;
import com.ixrevan.sns.core.presentation.base.ScreenIntent;

import java.io.File;


public final class ImageRotationChangedEvent implements ScreenIntent {
    public final File file;
    public final int rotation;

    /**
     * Rotation comes first, the same order RotateImageAction uses when passing it to
     * onImageRotationChanged.
     */
    public ImageRotationChangedEvent(int rotation, File file) {
        this.file = file;
        this.rotation = rotation;
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof ImageRotationChangedEvent) && Intrinsics.areEqual(this.file, ((ImageRotationChangedEvent) obj).file) && this.rotation == ((ImageRotationChangedEvent) obj).rotation);
    }

    public int hashCode() {
        // Combines as file hash times 31 plus rotation, e.g. file hash 2 and rotation 90 give 62 +
        // 90 = 152.
        return Integer.hashCode(this.rotation) + (this.file.hashCode() * 31);
    }

    public String toString() {
        File file = this.file;
        int rotation = this.rotation;
        return "ImageRotationChanged(file=" + file + ", rotation=" + rotation + ")";
    }
}
