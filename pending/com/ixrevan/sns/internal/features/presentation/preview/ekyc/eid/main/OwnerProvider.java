/*
 * Zero-argument function that returns the EidMainState it was given, and StoreOwnerProvider wraps
 * it.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import unnamed.qy1;
import unnamed.vd1;

public final class OwnerProvider extends qy1 implements vd1 {

    public final EidMainState owner;

    public OwnerProvider(EidMainState eidMainState) {
        super(0);
        this.owner = eidMainState;
    }

    @Override
    public final Object invoke() {
        return this.owner;
    }
}
