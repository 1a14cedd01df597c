/*
 * On each invoke, reads the lazy owner, which initializes it on first access, and returns that
 * owner's view model store. The owner must be a no4 or the cast fails.
 */
package com.ixrevan.sns.internal.features.presentation.preview.selfie;

import kotlin.Lazy;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vd1;

public final class SelfieViewModelStoreProvider extends qy1 implements vd1 {
    public final Lazy lazyOwner;

    public SelfieViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.lazyOwner = lazy;
    }

    @Override
    public final Object invoke() {
        return ((no4) this.lazyOwner.getValue()).getViewModelStore();
    }
}
