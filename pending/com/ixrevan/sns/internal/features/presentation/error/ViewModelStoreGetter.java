package com.ixrevan.sns.internal.features.presentation.error;

import kotlin.Lazy;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vd1;

public final class ViewModelStoreGetter extends qy1 implements vd1 {
    public final Lazy lazyOwner;

    public ViewModelStoreGetter(Lazy lazy) {
        super(0);
        this.lazyOwner = lazy;
    }

    @Override
    public final Object invoke() {
        // The lazy owner is first resolved here, when the store is requested.
        return ((no4) this.lazyOwner.getValue()).getViewModelStore();
    }
}
