/*
 * Supplies creation extras from the lazily obtained owner.
 */
package com.ixrevan.sns.internal.features.presentation.preview.applicantdata;

import kotlin.Lazy;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vb0;
import unnamed.vd1;
import unnamed.wi1;

public final class CreationExtrasProvider extends qy1 implements vd1 {
    public final Lazy lazyOwner;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.lazyOwner = lazy;
    }

    @Override
    public final Object invoke() {
        no4 owner = (no4) this.lazyOwner.getValue();
        // Owners that are not wi1 get vb0.b, so this never returns null because of the owner's
        // type.
        wi1 factoryOwner = owner instanceof wi1 ? (wi1) owner : null;
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : vb0.b;
    }
}
