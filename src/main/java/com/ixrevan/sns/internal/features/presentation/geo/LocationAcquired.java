/*
 * Location event that carries one acquired GeoLocation. Equality and hash follow that location, so
 * two events for equal locations compare equal. toString prints the event as
 * Acquired(location=...).
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import com.ixrevan.sns.internal.features.data.model.geo.GeoLocation;

import kotlin.jvm.internal.Intrinsics;

public final class LocationAcquired implements LocationEvent {

    public final GeoLocation location;

    public LocationAcquired(GeoLocation geoLocation) {
        this.location = geoLocation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationAcquired)) {
            return false;
        }
        LocationAcquired locationAcquired = (LocationAcquired) obj;
        if (!Intrinsics.areEqual(this.location, locationAcquired.location)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The location must be non-null here, or this throws NullPointerException.
        return this.location.hashCode();
    }

    @Override
    public final String toString() {
        return "Acquired(location=" + this.location + ")";
    }
}
