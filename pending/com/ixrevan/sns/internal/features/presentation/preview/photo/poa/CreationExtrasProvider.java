/*
 * Gives the default view-model creation extras of the lazily resolved no4 owner when that owner
 * also implements wi1, and vb0.b otherwise.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa;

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
        // An owner without wi1 yields vb0.b rather than null, so callers always receive some
        // extras object.
        wi1 extrasOwner = storeOwner instanceof wi1 ? (wi1) storeOwner : null;
        if (extrasOwner == null) {
            return vb0.b;
        }
        return extrasOwner.getDefaultViewModelCreationExtras();
    }
}
