/*
 * Immutable pair of idDocSetType and type, carried by ShowSelfiePicker. equals compares both
 * fields in order and stops at the first mismatch.
 */
package com.ixrevan.sns.internal.features.presentation.preview.selfie;

import kotlin.jvm.internal.Intrinsics;

public final class VideoParams {
    public final String idDocSetType;
    /**
     * May be null; hashCode counts a null type as 0.
     */
    public final String type;

    public VideoParams(String str, String str2) {
        this.idDocSetType = str;
        this.type = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoParams)) {
            return false;
        }
        VideoParams videoParams = (VideoParams) obj;
        if (!Intrinsics.areEqual(this.idDocSetType, videoParams.idDocSetType)) {
            return false;
        }
        return Intrinsics.areEqual(this.type, videoParams.type);
    }

    @Override
    public final int hashCode() {
        // The usual multiplier-31 fold: idDocSetType.hashCode() * 31 + hash of type. For example,
        // a null type gives exactly idDocSetType.hashCode() * 31.
        int hashCode = this.idDocSetType.hashCode() * 31;
        String str = this.type;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "VideoParams(idDocSetType=" + this.idDocSetType + ", type=" + this.type + ")";
    }
}
