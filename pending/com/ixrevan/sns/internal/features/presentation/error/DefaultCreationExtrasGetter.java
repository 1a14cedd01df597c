package com.ixrevan.sns.internal.features.presentation.error;

import kotlin.Lazy;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vb0;
import unnamed.vd1;
import unnamed.wi1;

public final class DefaultCreationExtrasGetter extends qy1 implements vd1 {
    public final Lazy lazyOwner;

    public DefaultCreationExtrasGetter(Lazy lazy) {
        super(0);
        this.lazyOwner = lazy;
    }

    @Override
    public final Object invoke() {
        no4 owner = (no4) this.lazyOwner.getValue();
        // Owners that are not wi1 get vb0.b rather than their own default creation extras.
        wi1 factoryOwner = owner instanceof wi1 ? (wi1) owner : null;
        if (factoryOwner != null) {
            return factoryOwner.getDefaultViewModelCreationExtras();
        }
        return vb0.b;
    }
}
