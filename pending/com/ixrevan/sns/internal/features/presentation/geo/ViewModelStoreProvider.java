/*
 * Zero-argument provider that resolves the lazy owner on every call, casts it to no4 and returns
 * its getViewModelStore() result.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import kotlin.Lazy;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vd1;

public final class ViewModelStoreProvider extends qy1 implements vd1 {
    public final Lazy $owner;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.$owner = lazy;
    }

    @Override
    public final Object invoke() {
        return ((no4) this.$owner.getValue()).getViewModelStore();
    }
}
