package com.ixrevan.sns.internal.features.presentation.verification2.email;

import kotlin.Lazy;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vd1;

public final class EmailStoreOwnerProvider extends qy1 implements vd1 {

    public final Lazy storeOwner;

    public EmailStoreOwnerProvider(Lazy lazy) {
        super(0);
        this.storeOwner = lazy;
    }

    @Override
    public final Object invoke() {
        // Reads the lazy owner on each call, so the owner is first created when this runs.
        return ((no4) this.storeOwner.getValue()).getViewModelStore();
    }
}
