package com.ixrevan.sns.internal.features.presentation.verification2.host;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vd1;

public final class StoreOwnerProvider extends qy1 implements vd1 {
    public final OwnerProvider $ownerProvider;

    public StoreOwnerProvider(OwnerProvider ownerProvider) {
        super(0);
        this.$ownerProvider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        // The cast fails with ClassCastException if the supplied owner is not a no4.
        return (no4) this.$ownerProvider.invoke();
    }
}
