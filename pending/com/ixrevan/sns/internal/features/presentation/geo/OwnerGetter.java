/*
 * Zero-argument provider that returns the GeoFragment given at construction, handing back the same
 * instance on every call.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import unnamed.qy1;
import unnamed.vd1;

public final class OwnerGetter extends qy1 implements vd1 {
    public final GeoFragment $parentFragment;

    public OwnerGetter(GeoFragment geoFragment) {
        super(0);
        this.$parentFragment = geoFragment;
    }

    @Override
    public final Object invoke() {
        return this.$parentFragment;
    }
}
