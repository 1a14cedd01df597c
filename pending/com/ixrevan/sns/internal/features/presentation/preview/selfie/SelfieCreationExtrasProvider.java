/*
 * Supplies creation extras from the lazily resolved owner. When the owner is also a wi1 it returns
 * that owner's default extras, and otherwise vb0.b.
 */
package com.ixrevan.sns.internal.features.presentation.preview.selfie;

import kotlin.Lazy;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vb0;
import unnamed.vd1;
import unnamed.wi1;

public final class SelfieCreationExtrasProvider extends qy1 implements vd1 {
    public final Lazy lazyOwner;

    public SelfieCreationExtrasProvider(Lazy lazy) {
        super(0);
        this.lazyOwner = lazy;
    }

    @Override
    public final Object invoke() {
        no4 no4 = (no4) this.lazyOwner.getValue();
        wi1 wi1 = null;
        if (no4 instanceof wi1) {
            wi1 = (wi1) no4;
        }
        // A null owner also fails the instanceof test, so it likewise falls back to vb0.b.
        return wi1 == null ? vb0.b : wi1.getDefaultViewModelCreationExtras();
    }
}
