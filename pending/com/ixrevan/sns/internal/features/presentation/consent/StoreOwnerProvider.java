/*
 * Invokes the wrapped OwnerProvider and casts the fragment it returns to no4. A fragment that is
 * not a no4 fails here with ClassCastException.
 */
package com.ixrevan.sns.internal.features.presentation.consent;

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
        return (no4) this.$ownerProvider.invoke();
    }
}
