/*
 * Zero-argument function that returns view model creation extras for the lazily resolved owner.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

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
        no4 value = (no4) this.lazyOwner.getValue();
        // An owner that is also a wi1 supplies its own default extras; any other owner gets vb0.b
        // instead.
        wi1 wi1 = value instanceof wi1 ? (wi1) value : null;
        return wi1 != null ? wi1.getDefaultViewModelCreationExtras() : vb0.b;
    }
}
