package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector;

import kotlin.Lazy;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vb0;
import unnamed.vd1;
import unnamed.wi1;

public final class SelectorCreationExtrasProvider extends qy1 implements vd1 {
    public final Lazy $ownerProducer$delegate;

    public SelectorCreationExtrasProvider(Lazy lazy) {
        super(0);
        this.$ownerProducer$delegate = lazy;
    }

    /**
     * Uses the owner's default creation extras when the owner is a wi1. Any other owner falls back
     * to vb0.b.
     */
    @Override
    public final Object invoke() {
        no4 owner = (no4) $ownerProducer$delegate.getValue();
        wi1 extrasOwner = owner instanceof wi1 ? (wi1) owner : null;
        if (extrasOwner != null) {
            return extrasOwner.getDefaultViewModelCreationExtras();
        }
        return vb0.b;
    }
}
