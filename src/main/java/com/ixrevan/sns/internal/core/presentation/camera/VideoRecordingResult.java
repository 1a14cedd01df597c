/*
 * Value pairing the recorded file with the VideoRecordingStatus that ended the recording;
 * VideoRecordingFinalized carries it as a camera event.
 */
package com.ixrevan.sns.internal.core.presentation.camera;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class VideoRecordingResult {
    public final File file;
    public final VideoRecordingStatus status;

    public VideoRecordingResult(final File file, final VideoRecordingStatus status) {
        this.file = file;
        this.status = status;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoRecordingResult)) {
            return false;
        }

        final VideoRecordingResult videoRecordingResult = (VideoRecordingResult)o;
        // File equality compares abstract paths, so two results for the same path and an equal
        // status match even as distinct objects.
        if (!Intrinsics.areEqual(this.file, videoRecordingResult.file)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, videoRecordingResult.status)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Status hash plus 31 times the file hash; for example, a file hash of 2 and a status hash
        // of 3 give 65.
        return this.status.hashCode() + this.file.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "VideoRecordingResult(file=" + this.file + ", status=" + this.status + ")";
    }
}
