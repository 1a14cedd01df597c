/*
 * Resolves an owner from a Lazy and returns its default view model creation extras when the owner
 * is a wi1. For any other owner it returns vb0.b.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.selfie;

import kotlin.Lazy;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vb0;
import unnamed.vd1;
import unnamed.wi1;

public final class LazyCreationExtrasProvider extends qy1 implements vd1 {
    public final Lazy $owner$delegate;

    public LazyCreationExtrasProvider(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        // The cast to no4 fails with ClassCastException if the Lazy yields some other type.
        no4 owner = (no4) this.$owner$delegate.getValue();
        wi1 factoryOwner = null;
        if (owner instanceof wi1) {
            factoryOwner = (wi1) owner;
        }
        if (factoryOwner != null) {
            return factoryOwner.getDefaultViewModelCreationExtras();
        }
        return vb0.b;
    }
}
