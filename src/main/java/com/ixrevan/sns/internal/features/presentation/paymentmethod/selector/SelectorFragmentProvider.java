/*
 * Zero-argument function that returns, on every invoke, the same SelectorFragment instance
 * captured at construction, with no lookup or copy.
 */
package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SelectorFragmentProvider extends Lambda implements Function0 {
    public final SelectorFragment $this_selectorVm;

    public SelectorFragmentProvider(SelectorFragment selectorFragment) {
        super(0);
        this.$this_selectorVm = selectorFragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_selectorVm;
    }
}
