package com.ixrevan.sns.internal.features.domain.geo;

import android.location.Location;

/** What the geo step reports of a platform fix beside its coordinates. */
public final class GeoLocationMapper {
    private GeoLocationMapper() {
    }

    /** Whether the fix came from a mock provider. */
    public static boolean extract(Location location) {
        return location.isMock();
    }
}
