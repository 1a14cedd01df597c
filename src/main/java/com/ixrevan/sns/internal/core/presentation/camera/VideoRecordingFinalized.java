package com.ixrevan.sns.internal.core.presentation.camera;

import kotlin.jvm.internal.Intrinsics;

/**
 * Camera event delivering a VideoRecordingResult, the recorded file and its final status, when a
 * recording ends; equality and hashing delegate entirely to that result.
 */
public final class VideoRecordingFinalized implements CameraEvent {

    public final VideoRecordingResult result;

    public VideoRecordingFinalized(VideoRecordingResult result) {
        this.result = result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoRecordingFinalized)) {
            return false;
        }
        return Intrinsics.areEqual(this.result, ((VideoRecordingFinalized) obj).result);
    }

    @Override
    public final int hashCode() {
        return this.result.hashCode();
    }

    @Override
    public final String toString() {
        // Produces the same text a plain concatenation would: VideoRecordingFinalized(result=...)
        // with the result's own toString inside.
        StringBuilder sb2 = new StringBuilder("VideoRecordingFinalized(result=");
        sb2.append(this.result);
        sb2.append(')');
        return sb2.toString();
    }
}
