package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vd1;

public final class SelectorOwnerProvider extends qy1 implements vd1 {
    public final SelectorFragmentProvider $ownerProducer;

    public SelectorOwnerProvider(SelectorFragmentProvider selectorFragmentProvider) {
        super(0);
        this.$ownerProducer = selectorFragmentProvider;
    }

    /**
     * Forwards to the fragment provider and casts what it returns to no4, so the owner is the
     * fragment itself.
     */
    @Override // unnamed.vd1
    public final Object invoke() {
        return (no4) this.$ownerProducer.invoke();
    }
}
