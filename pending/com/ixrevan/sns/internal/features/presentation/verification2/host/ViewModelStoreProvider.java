package com.ixrevan.sns.internal.features.presentation.verification2.host;

import kotlin.Lazy;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vd1;

public final class ViewModelStoreProvider extends qy1 implements vd1 {
    public final Lazy $ownerLazy;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.$ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        // Reading the Lazy here resolves the owner on first use, not at construction.
        return ((no4) this.$ownerLazy.getValue()).getViewModelStore();
    }
}
