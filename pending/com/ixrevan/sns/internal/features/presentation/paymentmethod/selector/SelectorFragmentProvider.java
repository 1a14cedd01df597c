package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector;

import unnamed.qy1;
import unnamed.vd1;

public final class SelectorFragmentProvider extends qy1 implements vd1 {
    public final SelectorFragment $this_selectorVm;

    public SelectorFragmentProvider(SelectorFragment selectorFragment) {
        super(0);
        this.$this_selectorVm = selectorFragment;
    }

    /**
     * Returns the fragment held since construction, the same instance on every call.
     */
    @Override // unnamed.vd1
    public final Object invoke() {
        return this.$this_selectorVm;
    }
}
