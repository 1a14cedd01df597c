package com.ixrevan.sns.internal.core.presentation.android.location;

import unnamed.uv3;
import unnamed.xr0;
import unnamed.yr0;

/**
 * Request to acquire a fix. freshness is the maximum age a cached fix may have and still be reused
 * by requestLocation.
 */
public final class AcquireLocation implements AcquireState {
    public final long freshness;

    public AcquireLocation(long freshness) {
        this.freshness = freshness;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AcquireLocation)) {
            return false;
        }
        // Compared as raw longs, matching the hashCode below.
        long own = this.freshness;
        long other = ((AcquireLocation) obj).freshness;
        xr0 companion = yr0.b;
        return own == other;
    }

    @Override
    public final int hashCode() {
        long own = this.freshness;
        xr0 companion = yr0.b;
        return Long.hashCode(own);
    }

    @Override
    public final String toString() {
        return uv3.j("AcquireLocation(freshness=", yr0.h(this.freshness), ")");
    }
}
