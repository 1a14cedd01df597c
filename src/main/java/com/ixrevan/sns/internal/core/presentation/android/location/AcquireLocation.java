package com.ixrevan.sns.internal.core.presentation.android.location;

/**
 * Request to acquire a fix. freshness is the maximum age, in nanoseconds of elapsed realtime, a
 * cached fix may have and still be reused by requestLocation.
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
        return own == other;
    }

    @Override
    public final int hashCode() {
        long own = this.freshness;
        return Long.hashCode(own);
    }

    @Override
    public final String toString() {
        return "AcquireLocation(freshness=" + this.freshness + "ns)";
    }
}
