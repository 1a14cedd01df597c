/*
 * Camera event announcing that recording began into the given file. Its value semantics come from
 * File, so events for the same path are equal and hash alike.
 */
package com.ixrevan.sns.internal.core.presentation.camera;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class VideoRecordingStarted implements CameraEvent {
    public final File file;

    public VideoRecordingStarted(File file) {
        this.file = file;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoRecordingStarted)) {
            return false;
        }
        return Intrinsics.areEqual(this.file, ((VideoRecordingStarted) obj).file);
    }

    @Override
    public final int hashCode() {
        return this.file.hashCode();
    }

    @Override
    public final String toString() {
        return "VideoRecordingStarted(file=" + this.file + ")";
    }
}
