/*
 * Camera event carrying the file a captured photo was written to; equality and hash follow the
 * File, so two events for the same path are equal.
 */
package com.ixrevan.sns.internal.core.presentation.camera;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import com.ixrevan.sns.core.presentation.base.ScreenIntent;

public final class PictureTaken implements CameraEvent, ScreenIntent {
    public final File file;

    public PictureTaken(File file) {
        this.file = file;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PictureTaken)) {
            return false;
        }
        return Intrinsics.areEqual(this.file, ((PictureTaken) obj).file);
    }

    @Override
    public final int hashCode() {
        return this.file.hashCode();
    }

    @Override
    public final String toString() {
        return "PictureTaken(file=" + this.file + ")";
    }
}
