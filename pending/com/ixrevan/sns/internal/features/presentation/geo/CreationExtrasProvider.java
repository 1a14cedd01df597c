/*
 * Zero-argument provider of view-model creation extras, taken from the lazy owner when it can
 * supply them.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import kotlin.Lazy;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vb0;
import unnamed.vd1;
import unnamed.wi1;

public final class CreationExtrasProvider extends qy1 implements vd1 {
    public final Lazy $owner;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.$owner = lazy;
    }

    @Override
    public final Object invoke() {
        no4 owner = (no4) this.$owner.getValue();
        // Only an owner that is also a wi1 supplies its own default creation extras; any other
        // owner gets vb0.b.
        wi1 factoryOwner = owner instanceof wi1 ? (wi1) owner : null;
        if (factoryOwner != null) {
            return factoryOwner.getDefaultViewModelCreationExtras();
        }
        return vb0.b;
    }
}
