/*
 * Zero-argument function that calls the wrapped OwnerProvider and casts the returned EidMainState
 * to no4. The cast throws ClassCastException if the state is not a no4.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vd1;

public final class StoreOwnerProvider extends qy1 implements vd1 {

    public final OwnerProvider provider;

    public StoreOwnerProvider(OwnerProvider ownerProvider) {
        super(0);
        this.provider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        return (no4) this.provider.invoke();
    }
}
