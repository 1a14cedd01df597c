/*
 * Resolves the lazy store owner and, when it also implements wi1, returns its default view model
 * creation extras. Any other owner falls back to vb0.b instead of failing.
 */
package com.ixrevan.sns.internal.features.presentation.consent;

import kotlin.Lazy;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vb0;
import unnamed.vd1;
import unnamed.wi1;

public final class CreationExtrasProvider extends qy1 implements vd1 {
    public final Lazy $storeOwnerLazy;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.$storeOwnerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        no4 value = (no4) this.$storeOwnerLazy.getValue();
        wi1 factoryOwner = value instanceof wi1 ? (wi1) value : null;
        if (factoryOwner != null) {
            return factoryOwner.getDefaultViewModelCreationExtras();
        }
        return vb0.b;
    }
}
