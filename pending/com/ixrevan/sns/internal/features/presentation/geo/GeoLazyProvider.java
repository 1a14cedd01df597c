/*
 * One provider class serves four lazy values for a GeoFragment; the class id given at construction
 * chooses which static GeoFragment call runs.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import unnamed.vd1;

public final class GeoLazyProvider implements vd1 {
    public final int $r8$classId;
    public final GeoFragment $tmp0;

    public GeoLazyProvider(GeoFragment geoFragment, int classId) {
        this.$r8$classId = classId;
        this.$tmp0 = geoFragment;
    }

    @Override // unnamed.vd1
    public final Object invoke() {
        int classId = this.$r8$classId;
        GeoFragment geoFragment = this.$tmp0;

        // Ids 0 to 2 select a specific call; any other id, including 3, falls through to
        // getLocationHelper.
        switch (classId) {
            case 0:
                return GeoFragment.createPresenter(geoFragment);
            case 1:
                return GeoFragment.getLocationController(geoFragment);
            case 2:
                return GeoFragment.getAndroidController(geoFragment);
            default:
                return GeoFragment.getLocationHelper(geoFragment);
        }
    }
}
