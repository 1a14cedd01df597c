/*
 * A no-argument function object that resolves the Lazy owner and returns its view model store.
 * Each call reads the same Lazy, so the owner is created on first use and reused after that.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.status;

import kotlin.Lazy;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vd1;

public final class LazyStoreProvider extends qy1 implements vd1 {
    public final Lazy owner;

    public LazyStoreProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override // unnamed.vd1
    public final Object invoke() {
        return ((no4) this.owner.getValue()).getViewModelStore();
    }
}
