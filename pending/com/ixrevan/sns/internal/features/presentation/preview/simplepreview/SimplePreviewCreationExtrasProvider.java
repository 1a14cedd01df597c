/*
 * Supplies creation extras from the lazily resolved owner. It returns the owner's default extras
 * when the owner is also a wi1, and falls back to vb0.b otherwise.
 */
package com.ixrevan.sns.internal.features.presentation.preview.simplepreview;

import kotlin.Lazy;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vb0;
import unnamed.vd1;
import unnamed.wi1;

public final class SimplePreviewCreationExtrasProvider extends qy1 implements vd1 {
    public final Lazy lazyOwner;

    public SimplePreviewCreationExtrasProvider(Lazy lazy) {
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
        // A null owner fails the instanceof test too, so it also yields vb0.b.
        return wi1 == null ? vb0.b : wi1.getDefaultViewModelCreationExtras();
    }
}
