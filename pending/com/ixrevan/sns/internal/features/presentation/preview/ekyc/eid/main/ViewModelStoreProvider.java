/*
 * Zero-argument function that resolves the lazy owner on each call and returns its view model
 * store. The owner is initialized on the first invoke.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import kotlin.Lazy;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vd1;

public final class ViewModelStoreProvider extends qy1 implements vd1 {

    public final Lazy lazyOwner;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.lazyOwner = lazy;
    }

    @Override
    public final Object invoke() {
        return ((no4) this.lazyOwner.getValue()).getViewModelStore();
    }
}
