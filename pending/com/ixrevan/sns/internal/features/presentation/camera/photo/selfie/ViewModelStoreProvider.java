/*
 * Returns the view model store of a lazily resolved owner. invoke reads the Lazy, casts the value
 * to no4 and calls getViewModelStore().
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.selfie;

import kotlin.Lazy;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vd1;

public final class ViewModelStoreProvider extends qy1 implements vd1 {
    public final Lazy $owner$delegate;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        return ((no4) this.$owner$delegate.getValue()).getViewModelStore();
    }
}
