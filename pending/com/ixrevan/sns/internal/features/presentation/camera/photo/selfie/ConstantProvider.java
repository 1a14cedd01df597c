package com.ixrevan.sns.internal.features.presentation.camera.photo.selfie;

import unnamed.qy1;
import unnamed.vd1;

public final class ConstantProvider extends qy1 implements vd1 {
    public final GallerySelfieFragment $newOwner;

    public ConstantProvider(GallerySelfieFragment fragment) {
        super(0);
        this.$newOwner = fragment;
    }

    /**
     * Always returns the fragment captured at construction, the same instance on every call.
     */
    @Override
    public final Object invoke() {
        return this.$newOwner;
    }
}
