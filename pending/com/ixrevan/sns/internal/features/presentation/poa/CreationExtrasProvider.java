/*
 * On each invoke, reads the Lazy and treats its value as no4. It returns that owner's
 * getDefaultViewModelCreationExtras when the owner is also a wi1, and vb0.b otherwise.
 */
package com.ixrevan.sns.internal.features.presentation.poa;

import kotlin.Lazy;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vb0;
import unnamed.vd1;
import unnamed.wi1;

public final class CreationExtrasProvider extends qy1 implements vd1 {
    public final Lazy owner;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        no4 storeOwner = (no4) this.owner.getValue();
        // A failed instanceof check yields null instead of throwing, so owners that are not wi1
        // are still accepted.
        wi1 factoryOwner = storeOwner instanceof wi1 ? (wi1) storeOwner : null;
        // Falls back to the empty extras when the owner provides no default ones
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : vb0.b;
    }
}
