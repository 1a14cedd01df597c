/*
 * A Kotlin Function0 that returns the GallerySelfieFragment given at construction on every call;
 * OwnerProvider wraps it and casts the result to no4.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.selfie;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantProvider extends Lambda implements Function0 {
    public final GallerySelfieFragment $newOwner;

    public ConstantProvider(GallerySelfieFragment fragment) {
        super(0);
        this.$newOwner = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$newOwner;
    }
}
