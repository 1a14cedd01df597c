/*
 * A no-argument function object that resolves the Lazy owner and returns its default view model
 * creation extras when the owner is also a wi1. Otherwise it returns vb0.b.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.status;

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

    @Override // unnamed.vd1
    public final Object invoke() {
        no4 storeOwner = (no4) this.owner.getValue();
        // If the owner does not implement wi1, the fallback value is used instead of a cast
        // failure.
        wi1 wi1Var = storeOwner instanceof wi1 ? (wi1) storeOwner : null;
        return wi1Var != null ? wi1Var.getDefaultViewModelCreationExtras() : vb0.b;
    }
}
