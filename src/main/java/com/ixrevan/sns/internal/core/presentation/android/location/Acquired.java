/*
 * Result of a location request that succeeded, wrapping the GeoLocation built from a platform fix;
 * equality and hash follow the wrapped location.
 */
package com.ixrevan.sns.internal.core.presentation.android.location;

import com.ixrevan.sns.internal.features.data.model.geo.GeoLocation;

import kotlin.jvm.internal.Intrinsics;

public final class Acquired implements LocationResult {

    public final GeoLocation location;

    public Acquired(GeoLocation geoLocation) {
        this.location = geoLocation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Acquired)) {
            return false;
        }
        return Intrinsics.areEqual(this.location, ((Acquired) obj).location);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, which compares through Intrinsics.areEqual and tolerates null, this
        // dereferences location, so it needs a non-null one.
        return this.location.hashCode();
    }

    @Override
    public final String toString() {
        return "Acquired(location=" + this.location + ")";
    }
}
