package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SelectorOwnerProvider extends Lambda implements Function0 {
    public final SelectorFragmentProvider $ownerProducer;

    public SelectorOwnerProvider(SelectorFragmentProvider selectorFragmentProvider) {
        super(0);
        this.$ownerProducer = selectorFragmentProvider;
    }

    /**
     * Forwards to the fragment provider and casts what it returns to a ViewModelStoreOwner, so the owner is the
     * fragment itself.
     */
    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
