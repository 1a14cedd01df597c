package com.ixrevan.sns.internal.features.presentation.verification2.host;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {
    public final OwnerProvider $ownerProvider;

    public StoreOwnerProvider(OwnerProvider ownerProvider) {
        super(0);
        this.$ownerProvider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        // The cast fails with ClassCastException if the supplied owner is not a ViewModelStoreOwner.
        return (ViewModelStoreOwner) this.$ownerProvider.invoke();
    }
}
