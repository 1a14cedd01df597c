package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector;

import kotlin.Lazy;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vd1;

public final class SelectorStoreProvider extends qy1 implements vd1 {
    public final Lazy $storeProducer$delegate;

    public SelectorStoreProvider(Lazy lazy) {
        super(0);
        this.$storeProducer$delegate = lazy;
    }

    /**
     * The Lazy resolves the owner once, so every call returns the view model store of that same
     * owner.
     */
    @Override // unnamed.vd1
    public final Object invoke() {
        return ((no4) this.$storeProducer$delegate.getValue()).getViewModelStore();
    }
}
