/*
 * Immutable value describing video recording settings: bit rate, preferred and fallback quality,
 * and duration and file-size limits. Equality compares all five fields, and the hash folds them in
 * declaration order.
 */
package com.ixrevan.sns.internal.core.presentation.camera;

import unnamed.EqualityUtils;
import unnamed.VideoQuality;

public final class VideoParams {
    public final int bitRate;
    public final VideoQuality fallbackQuality;
    public final long durationLimitMs;
    public final long fileSizeLimitBytes;
    public final VideoQuality quality;

    /**
     * Defaults: bit rate 0, PRIMARY preferred and FALLBACK fallback quality, and both limits 0.
     */
    public VideoParams() {
        this(0, VideoQuality.PRIMARY, VideoQuality.FALLBACK, 0L, 0L);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoParams)) {
            return false;
        }

        final VideoParams videoParams = (VideoParams)o;
        if (this.bitRate != videoParams.bitRate) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.quality, videoParams.quality)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.fallbackQuality, videoParams.fallbackQuality)) {
            return false;
        }
        if (this.durationLimitMs != videoParams.durationLimitMs) {
            return false;
        }
        if (this.fileSizeLimitBytes != videoParams.fileSizeLimitBytes) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Equivalent to ((((h(bitRate)·31 + h(quality))·31 + h(fallback))·31 + h(duration))·31 +
        // h(size)); for example, bitRate 1 contributes 31 before the quality's hash is added.
        return Long.hashCode(this.fileSizeLimitBytes) + ((Long.hashCode(this.durationLimitMs) + ((this.fallbackQuality.hashCode() + ((this.quality.hashCode() + (Integer.hashCode(this.bitRate) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "VideoParams(bitRate=" + this.bitRate + ", quality=" + this.quality + ", fallbackQuality=" + this.fallbackQuality + ", durationLimitMs=" + this.durationLimitMs + ", fileSizeLimitBytes=" + this.fileSizeLimitBytes + ")";
    }

    /**
     * Values are stored as given, with no range or ordering checks on the limits or bit rate.
     */
    public VideoParams(final int bitRate, final VideoQuality quality, final VideoQuality fallbackQuality, final long durationLimitMs, final long fileSizeLimitBytes) {
        this.bitRate = bitRate;
        this.quality = quality;
        this.fallbackQuality = fallbackQuality;
        this.durationLimitMs = durationLimitMs;
        this.fileSizeLimitBytes = fileSizeLimitBytes;
    }
}
